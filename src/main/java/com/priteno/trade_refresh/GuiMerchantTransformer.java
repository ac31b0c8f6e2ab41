/*
 * Rewrites the bytes of any class whose raw or transformed name contains GuiMerchant as it loads,
 * passing them through an ASM reader, a custom class visitor and a writer. The class visitor adds
 * a private refreshButton field. It also wraps the method named b with descriptor ()V, and the
 * method named a with descriptor (Lavs;)V, in injecting method visitors. Each injecting visitor
 * emits a static HookHandler call before every plain RETURN, so the hook runs at each normal exit
 * of that method. Any exception during the rewrite falls back to the unmodified bytes.
 */
package com.priteno.trade_refresh;

import net.minecraft.launchwrapper.IClassTransformer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.FieldVisitor;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

/**
 * 字节码转换器：修改GuiMerchant类的class文件
 * 在原始GUI添加刷新按钮
 */
@SideOnly(Side.CLIENT)
public class GuiMerchantTransformer implements IClassTransformer 
{
    /**
     * Classes whose names do not match are returned untouched, as the same array that was passed
     * in.
     */
    @Override
    public byte[] transform(String name, String transformedName, byte[] basicClass) 
    {
        // 检查是否是GuiMerchant类
        if(transformedName.contains("GuiMerchant") || name.contains("GuiMerchant"))
        {
            try 
            {
                ClassReader cr = new ClassReader(basicClass);
                // COMPUTE_MAXS and COMPUTE_FRAMES make the writer work out the stack size and
                // stack map frames again. Up to six injected pushes before a return would
                // otherwise leave the old values wrong.
                ClassWriter cw =new ClassWriter(ClassWriter.COMPUTE_MAXS | ClassWriter.COMPUTE_FRAMES);
                ClassVisitor cv = new GuiMerchantClassVisitor(Opcodes.ASM5, cw);
                // Flags of 0 keep the frames and debug information as read; the writer recomputes
                // frames anyway because of the flags above.
                cr.accept(cv, 0);
                return cw.toByteArray();
            } 
            catch (Exception e) 
            {
                // After the stack trace is printed, control falls through to return the original
                // bytes, so the class still loads, only without the hooks.
                e.printStackTrace();
            }
        }
        return basicClass;
    }
    
    /**
     * 类访问者：添加字段，并在initGui, actionPerformed方法中添加方法调用
     */
    private static class GuiMerchantClassVisitor extends ClassVisitor
    {
        /**
         * Guards the field insertion so the refreshButton field is declared at most once per
         * visitor, even if visit were reached again.
         */
        private boolean fieldAdded=false;
        private String className;
        private String superClassName;
        
        public GuiMerchantClassVisitor(int api, ClassVisitor cv) {
            super(api, cv);
        }

        @Override
        public void visit(int version, int access, String name, String signature, String superName, String[] interfaces){
            // The class name and superclass name are kept because the injected GETFIELD
            // instructions must name an owner. n, l, m and refreshButton are read with this class
            // as owner, while f and g are read with the superclass as owner.
            className = name;
            superClassName=superName;
            // 调用父类方法以继续访问类
            super.visit(version, access, name, signature, superName, interfaces);
            // 在类中添加字段：
            // private ButtonRefresh refreshButton;
            if (!fieldAdded) 
            {
                // The field is declared through the next visitor in the chain, so it is written
                // straight into the output class. It has no generic signature and no constant
                // initial value.
                FieldVisitor fv = cv.visitField(Opcodes.ACC_PRIVATE, "refreshButton", "Lcom/priteno/trade_refresh/ButtonRefresh;", null, null);
                if (fv != null) 
                {
                    fv.visitEnd();
                }
                fieldAdded = true;
            }
        }
        
        @Override
        public MethodVisitor visitMethod(int access, String name, String descriptor, String signature, String[] exceptions) 
        {
            // The original method is always forwarded to the writer first; matching methods only
            // get a wrapper around that visitor, so their body is kept and extended.
            MethodVisitor mv = super.visitMethod(access, name, descriptor, signature, exceptions);
            // 检查是否是b方法 (initGui方法)
            // ()V
            if (name.equals("b") && descriptor.equals("()V")) 
            {
                return new InitGuiMethodVisitor(mv, className, superClassName);
            }
            // 检查是否是a方法 (actionPerformed方法)
            // (Lavs;)V
            if (name.equals("a") && descriptor.equals("(Lavs;)V")) 
            {
                return new ActionPerformedMethodVisitor(mv, className);
            }
            // Every other method passes through with no change.
            return mv;
        }
    }
    
    /**
     * 方法访问者：处理 initGui 方法
     * 在每个 return 前添加调用：HookHandler.initGui(this.n, this.refreshButton, this.l, this.m, this.f, this.g);
     */
    private static class InitGuiMethodVisitor extends MethodVisitor 
    {
        private final String className;
        private final String superClassName;
        
        public InitGuiMethodVisitor(MethodVisitor mv, String className, String superClassName) 
        {
            super(Opcodes.ASM5, mv);
            this.className = className;
            this.superClassName = superClassName;
        }
        
        @Override
        public void visitInsn(int opcode) 
        {
            // Only the void RETURN opcode is matched. Exits through a thrown exception, or through
            // returns of other opcodes, run no hook.
            if (opcode == Opcodes.RETURN) 
            {
                // Six values are pushed in the order of the initGui descriptor: a List, a
                // GuiButton, then four ints. Each value is loaded from this.
                mv.visitVarInsn(Opcodes.ALOAD, 0); // this
                mv.visitFieldInsn(Opcodes.GETFIELD, className, "n", "Ljava/util/List;"); // this.n
                mv.visitVarInsn(Opcodes.ALOAD, 0); // this
                mv.visitFieldInsn(Opcodes.GETFIELD, className, "refreshButton", "Lcom/priteno/trade_refresh/ButtonRefresh;"); // this.refreshButton
                mv.visitVarInsn(Opcodes.ALOAD, 0); // this
                mv.visitFieldInsn(Opcodes.GETFIELD, className, "l", "I"); // this.l
                mv.visitVarInsn(Opcodes.ALOAD, 0); // this
                mv.visitFieldInsn(Opcodes.GETFIELD, className, "m", "I"); // this.m
                mv.visitVarInsn(Opcodes.ALOAD, 0); // this
                mv.visitFieldInsn(Opcodes.GETFIELD, superClassName, "f", "I"); // this.f
                mv.visitVarInsn(Opcodes.ALOAD, 0); // this
                mv.visitFieldInsn(Opcodes.GETFIELD, superClassName, "g", "I"); // this.g
                // The descriptor names GuiButton for the second argument; the pushed ButtonRefresh
                // value is accepted because ButtonRefresh extends GuiButton.
                mv.visitMethodInsn(Opcodes.INVOKESTATIC, "com/priteno/trade_refresh/HookHandler", "initGui","(Ljava/util/List;Lnet/minecraft/client/gui/GuiButton;IIII)V", false);    
            }
            // The original RETURN is emitted after the call, so the hook runs right before the
            // method returns.
            mv.visitInsn(opcode);
        }
    }
    
    /**
     * 方法访问者：处理 actionPerformed 方法
     * 在每个 return 前添加调用：HookHandler.onActionPerformed(p, this.field_147037_w);
     */
    private static class ActionPerformedMethodVisitor extends MethodVisitor 
    {
        private final String className;
        
        public ActionPerformedMethodVisitor(MethodVisitor mv, String className) 
        {
            super(Opcodes.ASM5, mv);
            this.className = className;
        }
        
        @Override
        public void visitInsn(int opcode) 
        {
            if (opcode == Opcodes.RETURN) 
            {
                // In an instance method slot 0 holds this and slot 1 holds the first parameter. It
                // is pushed first to match the (GuiButton, IMerchant) order of onActionPerformed.
                mv.visitVarInsn(Opcodes.ALOAD, 1); // 方法参数p
                mv.visitVarInsn(Opcodes.ALOAD, 0); // this
                mv.visitFieldInsn(Opcodes.GETFIELD, className, "field_147037_w", "Lnet/minecraft/entity/IMerchant;"); // this.field_147037_w
                mv.visitMethodInsn(Opcodes.INVOKESTATIC, "com/priteno/trade_refresh/HookHandler", "onActionPerformed","(Lnet/minecraft/client/gui/GuiButton;Lnet/minecraft/entity/IMerchant;)V", false);
            }
            // The RETURN is forwarded after the call, as in the initGui visitor, so the click hook
            // sees each button the method was invoked with.
            super.visitInsn(opcode);
        }
    }
}

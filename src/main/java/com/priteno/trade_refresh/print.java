/*
 * Prints to standard output an object's class name and simple name, then each field declared
 * directly on its class with type, value and modifiers. It then prints each method declared there
 * with its return type, parameter types and modifiers. Inherited fields and methods are not
 * listed, and a null argument prints a single line and returns.
 */
package com.priteno.trade_refresh;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class print 
{
    
    /**
     * 获取并打印对象的所有字段名和方法名（仅当前类声明的）
     * @param obj 要分析的对象
     */
    public static void printObjectInfo(Object obj) 
    {
        if (obj == null) 
        {
            System.out.println("对象为null");
            return;
        }
        
        Class<?> clazz = obj.getClass();
        System.out.println("=== 类信息 ===");
        System.out.println("类名: " + clazz.getName());
        System.out.println("简单类名: " + clazz.getSimpleName());
        System.out.println();
        
        // 获取所有字段（包括私有字段）
        System.out.println("=== 字段信息 ===");
        Field[] fields = clazz.getDeclaredFields(); // getDeclaredFields()获取当前类的所有字段，包括私有字段、受保护字段和公共字段，但不包含继承的字段
        for (Field field : fields) 
        {
            // Access is opened before each read, so private and protected values can be printed,
            // not only public ones.
            field.setAccessible(true); // 设置可访问，以便获取私有字段的值
            try 
            {
                Object value = field.get(obj); // 尝试获取字段值
                // Each %-20s pads its value to 20 characters, aligned left; longer values print in
                // full and push the later columns to the right.
                System.out.printf("字段名: %-20s 类型: %-20s 值: %-20s 修饰符: %s%n",
                    field.getName(),
                    field.getType().getSimpleName(),
                    value,
                    Modifier.toString(field.getModifiers())
                );
            } 
            catch (IllegalAccessException e) 
            {
                // 如果无法访问字段值，只输出字段信息
                System.out.printf("字段名: %s (无法访问值)%n", field.getName());
            }
        }
        System.out.println();
        
        // 获取所有方法
        System.out.println("=== 方法信息 ===");
        // Like the fields above, only methods declared on the object's own class are listed, in
        // the order reflection returns them.
        Method[] methods = clazz.getDeclaredMethods(); //同理
        for (Method method : methods) 
        {
            System.out.printf("方法名: %-30s 返回类型: %-15s 参数: ",
                method.getName(),
                method.getReturnType().getSimpleName()
            );
            
            // 输出参数类型
            Class<?>[] paramTypes = method.getParameterTypes();
            // A method with no parameters prints the word 无 in place of a type list.
            if (paramTypes.length == 0) 
            {
                System.out.print("无");
            } 
            else 
            {
                // A comma goes before every type but the first, so a method taking an int and a
                // String prints "int, String".
                for (int i = 0; i < paramTypes.length; i++) 
                {
                    if (i > 0) 
                    {
                        System.out.print(", ");
                    }
                    System.out.print(paramTypes[i].getSimpleName());
                }
            }
            System.out.printf(" 修饰符: %s%n", Modifier.toString(method.getModifiers()));
        }
    }
}

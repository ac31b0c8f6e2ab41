// Stand-in for Minecraft 1.8.9's EntityVillager: a farmer whose trades are drawn at random by career level.
package net.minecraft.entity.passive;

import net.minecraft.entity.Entity;
import net.minecraft.entity.IMerchant;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;
import net.minecraft.world.World;

public class EntityVillager extends Entity implements IMerchant
{
    // 每个职业等级可抽到的交易
    private static final String[][] TRADES = {
        {"18 wheat -> 1 emerald", "15 potato -> 1 emerald", "15 carrot -> 1 emerald", "1 emerald -> 6 bread"},
        {"8 pumpkin -> 1 emerald", "1 emerald -> 4 pumpkin pie"},
        {"1 emerald -> 5 apple", "1 emerald -> 6 cookie"}};

    private int field_175562_bw;
    private MerchantRecipeList field_70963_i;
    private EntityPlayer customer;

    // A villager that has already reached the given career level.
    public EntityVillager(World world, int careerLevel)
    {
        super(world, "Villager");
        for (int i = 0; i < careerLevel; i++)
        {
            func_175554_cu();
        }
    }

    private void func_175554_cu()
    {
        field_175562_bw++;
        if (field_70963_i == null)
        {
            field_70963_i = new MerchantRecipeList();
        }
        if (field_175562_bw <= TRADES.length)
        {
            // Each level draws two entries from a fixed farmer pool, repeats allowed, whereas the
            // game's villager builds item recipes from its profession's trade tables.
            String[] pool = TRADES[field_175562_bw - 1];
            for (int i = 0; i < 2; i++)
            {
                field_70963_i.add(new MerchantRecipe(pool[rand.nextInt(pool.length)]));
            }
        }
    }

    public boolean func_70940_q()
    {
        return customer != null;
    }

    @Override
    public void func_70932_a_(EntityPlayer customer)
    {
        this.customer = customer;
    }

    @Override
    public EntityPlayer func_70931_l_()
    {
        return customer;
    }

    @Override
    public MerchantRecipeList func_70934_b(EntityPlayer player)
    {
        if (field_70963_i == null)
        {
            func_175554_cu();
        }
        return field_70963_i;
    }

    // Trades are set on the client's copy only; a villager keeps its own.
    @Override
    public void func_70930_a(MerchantRecipeList recipes)
    {
    }
}

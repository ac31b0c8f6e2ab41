package com.priteno.trade_refresh;

/**
 * 混淆字段/方法名的常量表
 * 使用反射时需要这些名称来访问原版游戏的字段和方法
 * 注意：这些名称是针对Forge 1.8.9版本的，其他版本可能需要调整
 */
public final class ObfNames 
{
    private ObfNames() 
    {
        // 防止实例化
    }
    
    // EntityVillager 相关字段
    public static final String ENTITY_VILLAGER_CAREER_LEVEL = "field_175562_bw";  // careerLevel
    /**
     * Exact runtime names read by reflection in TradesRefreshPacket. A name that does not exist
     * makes the refresh request end without a reply.
     */
    public static final String ENTITY_VILLAGER_BUYING_LIST = "field_70963_i";      // buyingList
    
    // EntityVillager 相关方法
    public static final String ENTITY_VILLAGER_POPULATE = "func_175554_cu";        // populateBuyingList
    
    // GuiMerchant 相关字段
    public static final String GUI_MERCHANT_BUTTON_LIST = "n";                     // buttonList (来自 GuiScreen)
    /**
     * These single-letter constants serve as documentation only. GuiMerchantTransformer writes the
     * same letters as literals and does not read them.
     */
    public static final String GUI_SCREEN_WIDTH = "l";                            // width
    public static final String GUI_SCREEN_HEIGHT = "m";                           // height
    public static final String GUI_CONTAINER_XSIZE = "f";                         // xSize (来自 GuiContainer)
    public static final String GUI_CONTAINER_YSIZE = "g";                         // ySize
    public static final String GUI_MERCHANT_SELECTED_MERCHANT_RECIPE = "field_147041_z"; // selectedMerchantRecipe
    public static final String GUI_MERCHANT_MERCHANT_FIELD = "field_147037_w";     // merchant (GuiMerchant 内)
}

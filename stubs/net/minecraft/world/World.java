// Stand-in for Minecraft 1.8.9's World: its entities by id, and the sounds played in it.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.Entity;

public class World
{
    public final List<String> sounds = new ArrayList<>();
    private final Map<Integer, Entity> entities = new HashMap<>();

    public boolean func_72838_d(Entity entity)
    {
        entity.entityId = entities.size();
        entities.put(entity.entityId, entity);
        return true;
    }

    public Entity func_73045_a(int id)
    {
        return entities.get(id);
    }
}

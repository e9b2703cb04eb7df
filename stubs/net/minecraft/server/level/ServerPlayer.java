// Stand-in for the game's server-side player.
package net.minecraft.server.level;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    private final String name;
    private final Level level;
    public final Map<MobEffects, MobEffectInstance> effects = new HashMap<>();

    public ServerPlayer(String name, Level level) {
        this.name = name;
        this.level = level;
    }

    public Level m_9236_() { return level; }

    public Component m_7755_() { return () -> name; }

    public boolean m_21023_(MobEffects effect) { return effects.containsKey(effect); }

    /**
     * Plain overwrite; the game instead merges with an existing instance of that effect, keeping
     * the stronger or longer one.
     */
    public void m_7292_(MobEffectInstance instance) { effects.put(instance.effect(), instance); }

    public void m_21195_(MobEffects effect) { effects.remove(effect); }
}

/*
 * Checks that the mod blinds players at night: players log in with a chosen level clock, then
 * server ticks are posted and each player's effect map is read.
 */
package com.belrerex;

import static org.junit.Assert.*;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import org.junit.BeforeClass;
import org.junit.Test;

public class BelreRexModTest {
    private final MinecraftServer server = new MinecraftServer();

    @BeforeClass
    public static void load() {
        new BelreRexMod();
    }

    private ServerPlayer join(long joinTime, long time) {
        ServerPlayer player = new ServerPlayer("p", new Level(joinTime));
        server.join(player);
        // Set after login, so the login handler sees joinTime while later ticks see time.
        player.m_9236_().dayTime = time;
        return player;
    }

    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tick();
        }
    }

    @Test
    public void nightJoin() {
        // A clock of 42000 at login yields hidden blindness of that duration and amplifier 0; a
        // clock of 6000 yields none.
        assertEquals(new MobEffectInstance(MobEffects.f_19610_, 19999980, 0, false, false, false), join(42000, 0).effects.get(MobEffects.f_19610_));
        assertTrue(join(6000, 0).effects.isEmpty());
        // A plain Player, not a ServerPlayer; the test fails if a handler throws, since post
        // rethrows.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(new Player()));
    }

    @Test
    public void nightCheck() {
        // Clocks 13000 to 23000 inclusive get the effect, while one tick outside that range does
        // not.
        ServerPlayer dusk = join(0, 12999), first = join(0, 13000), last = join(0, 23000), dawn = join(0, 23001);
        // The effect lands on the 400th tick, not sooner, and matches what a night login gives.
        tick(399);
        assertTrue(first.effects.isEmpty() && last.effects.isEmpty());
        tick(1);
        assertEquals(join(42000, 42000).effects, first.effects);
        assertEquals(first.effects, last.effects);
        assertTrue(dusk.effects.isEmpty() && dawn.effects.isEmpty());
        first.m_9236_().dayTime = 6000;
        tick(400);
        assertTrue(first.effects.isEmpty());
        for (int i = 0; i < 400; i++) {
            // A null server passes only if every handler accepts it.
            MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, null));
        }
    }
}

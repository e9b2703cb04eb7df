// Stand-in for the game's server; its main is the start.
package net.minecraft.server;

import com.belrerex.BelreRexMod;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class MinecraftServer {
    private final PlayerList playerList = new PlayerList();

    public PlayerList m_6846_() { return playerList; }

    public void join(ServerPlayer player) {
        playerList.m_11314_().add(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    /**
     * Posts START then END with nothing between; unlike the real server, it neither advances level
     * time nor ticks the world.
     */
    public void tick() {
        for (TickEvent.Phase phase : TickEvent.Phase.values()) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(phase, this));
        }
    }

    public static void main(String[] args) {
        new BelreRexMod();
        Level level = new Level(Long.parseLong(args[0]));
        MinecraftServer server = new MinecraftServer();
        for (int i = 1; i < args.length; i++) {
            server.join(new ServerPlayer(args[i], level));
        }
        for (int i = 0; i < 24000; i++) {
            level.dayTime++;
            server.tick();
        }
    }
}

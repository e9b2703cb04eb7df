package com.belrerex;

import com.mojang.logging.LogUtils;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;

@Mod(BelreRexMod.MODID)
public class BelreRexMod {
    public static final String MODID = "belrerex";
    private static final Logger LOGGER = LogUtils.getLogger();
    
    // Ticks counted since the last check
    private int tickCounter = 0;
    private static final int CHECK_INTERVAL = 400; // Check every 400 ticks = 20 seconds

    public BelreRexMod() {
        // Register this class for Forge events
        MinecraftForge.EVENT_BUS.register(this);
        
        LOGGER.info("Night Blindness mod initialized!");
    }

    /**
     * Check for night time and apply/remove blindness from players periodically
     */
    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        // Server ticks fire in both START and END phases; counting both would run the check every
        // 200 real ticks.
        if (event.phase != TickEvent.Phase.END) return;
        
        tickCounter++;
        // One counter serves the whole server, so every player is checked together on every 400th
        // tick.
        if (tickCounter < CHECK_INTERVAL) return;
        tickCounter = 0;
        
        if (event.getServer() == null) return;
        
        // Check all players
        for (ServerPlayer player : event.getServer().m_6846_().m_11314_()) {
            // Time is read from each player's own level, so players in different levels can get
            // different results.
            Level level = player.m_9236_();
            
            // Day time is from 0 to 24000 ticks
            // Night is when time is between 13000 and 23000 (sunset to sunrise)
            long timeOfDay = level.m_46468_() % 24000;
            // Both bounds count as night. A negative value leaves a negative remainder and counts
            // as day.
            boolean isNight = timeOfDay >= 13000 && timeOfDay <= 23000;
            
            // Check if player has blindness
            boolean hasBlindness = player.m_21023_(MobEffects.f_19610_);
            
            // 19999980 ticks at 20 per second is 999999 seconds, about 11.6 days. In the day
            // branch, any blindness is removed, whatever its source.
            if (isNight && !hasBlindness) {
                // Apply blindness at night
                MobEffectInstance blindnessEffect = new MobEffectInstance(
                        MobEffects.f_19610_,
                        19999980, // Very long duration
                        0,  // Amplifier 0 = level I
                        false, // Not ambient
                        false, // No particles
                        false  // No icon
                );
                
                player.m_7292_(blindnessEffect);
                
                LOGGER.debug("Applied blindness to player {} (night time: {})", 
                        player.m_7755_().getString(), timeOfDay);
                        
            } else if (!isNight && hasBlindness) {
                // Remove blindness during daytime
                player.m_21195_(MobEffects.f_19610_);
                
                LOGGER.debug("Removed blindness from player {} (day time: {})", 
                        player.m_7755_().getString(), timeOfDay);
            }
        }
    }

    /**
     * Handle players joining to give them blindness if it's night
     */
    @SubscribeEvent
    public void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {
        // A daytime join clears nothing; leftover blindness is removed by the next periodic check,
        // up to 400 ticks later.
        if (event.getEntity() instanceof ServerPlayer player) {
            Level level = player.m_9236_();
            long timeOfDay = level.m_46468_() % 24000;
            boolean isNight = timeOfDay >= 13000 && timeOfDay <= 23000;
            
            if (isNight) {
                MobEffectInstance blindnessEffect = new MobEffectInstance(
                        MobEffects.f_19610_,
                        19999980,
                        0,
                        false,
                        false,
                        false
                );
                
                player.m_7292_(blindnessEffect);
                
                LOGGER.debug("Applied blindness to player {} on join (night time: {})", 
                        player.m_7755_().getString(), timeOfDay);
            }
        }
    }
}

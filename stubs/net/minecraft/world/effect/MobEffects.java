// Stand-in for the game's effect types; f_19610_ is blindness.
package net.minecraft.world.effect;

public enum MobEffects {
    f_19610_
}

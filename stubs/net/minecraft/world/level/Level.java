// Stand-in for the game's level: its clock.
package net.minecraft.world.level;

public class Level {
    public long dayTime;

    public Level(long dayTime) { this.dayTime = dayTime; }

    public long m_46468_() { return dayTime; }
}

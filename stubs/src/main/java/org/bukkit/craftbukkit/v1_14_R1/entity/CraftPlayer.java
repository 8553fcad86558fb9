// Stands in for CraftBukkit's CraftPlayer; the player is its own entity handle.
package org.bukkit.craftbukkit.v1_14_R1.entity;

import org.bukkit.entity.Player;

public class CraftPlayer extends Player {

	public int sleepTicks;

	public CraftPlayer(double health, boolean sleeping) {
		super(health, sleeping);
	}

	public CraftPlayer getHandle() {
		return this;
	}
}

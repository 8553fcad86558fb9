// Stands in for Bukkit's Player.
package org.bukkit.entity;

public class Player {

	private double health;
	private final boolean sleeping;

	public Player(double health, boolean sleeping) {
		this.health = health;
		this.sleeping = sleeping;
	}

	public boolean isSleeping() {
		return sleeping;
	}

	public double getHealth() {
		return health;
	}

	/**
	 * Accepts any value; Bukkit rejects out-of-range health.
	 */
	public void setHealth(double health) {
		System.out.println("health " + this.health + " -> " + health);
		this.health = health;
	}
}

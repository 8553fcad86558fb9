/*
 * Keeps world time in step with the server's wall clock, and can heal sleeping players. onEnable
 * writes and loads the config, can turn off the daylight cycle, and starts two synchronous
 * repeating tasks. One task runs every 1200 ticks (a minute at 20 ticks per second) and sends
 * getTime's "HH:mm" string to a console "time" command. The other runs every 20 ticks and handles
 * healing.
 */
package net.dratalor.realistictime;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_14_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class RealisticTime extends JavaPlugin implements Listener {

	@Override
	public void onEnable() {

		// Writes the bundled config only if none exists, then reads it from disk.
		this.saveDefaultConfig();
		this.reloadConfig();

		System.out.println("-- [RealisticTime enabled]--");

		Bukkit.getServer().getPluginManager().registerEvents(this, this);

		if (getConfig().getBoolean("automatic-gamerule")) {
			// Stops the game clock so it does not move between the minute updates.
			getServer().dispatchCommand(getServer().getConsoleSender(), "gamerule doDaylightCycle false");
		}

		getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
			public void run() {
				Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "time " + getTime());
			}
		}, 0L, 1200L);

		getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
			public void run() {
				if (getConfig().getBoolean("heal-on-sleep")) {
					for (Player p : Bukkit.getOnlinePlayers()) {
						if (p.isSleeping()) {
							// Heals only below 20 minus the amount, so health cannot pass 20. For
							// example, with 2 per second a player at 17.5 goes to 19.5, while a
							// player at 18 is skipped.
							if (p.getHealth() < 20 - getConfig().getDouble("healing-per-second")) {
								p.setHealth(p.getHealth()+ getConfig().getDouble("healing-per-second"));
								CraftPlayer p2 = (CraftPlayer) p;
								// Relies on the v1_14_R1 CraftBukkit class and sets the sleep tick
								// counter on the server-side player handle.
								p2.getHandle().sleepTicks = 40;
							}
						}
					}
				}
			}
		}, 0L, 20L);
	}

	@Override
	public void onDisable() {
		System.out.println("-- [RealisticTime disabled]--");
	}

	/**
	 * Takes hour and minute from the server's default time zone as zero-padded strings, so the
	 * hour comparisons below match "00" to "23".
	 */
	private String getTime() {
		String mn = "00";
		String hr = "00";

		SimpleDateFormat minuteFormat = new SimpleDateFormat("mm");
		String currentMinute = minuteFormat.format(new Date());

		SimpleDateFormat hourFormat = new SimpleDateFormat("HH");
		String currentHour = hourFormat.format(new Date());

		// In summer mode, hours 00–07 move forward two hours, 08–09 stay at 10:00, and 10–13 are
		// unchanged. Hours 14–15 stay at 14:00 and 16–23 move back two hours, so 19:45 becomes
		// 17:45.
		if (getConfig().getBoolean("summer-mode")) {
			if (currentHour.equals("00")) {
				hr = "02";
				mn = currentMinute;
			} else if (currentHour.equals("01")) {
				hr = "03";
				mn = currentMinute;
			} else if (currentHour.equals("02")) {
				hr = "04";
				mn = currentMinute;
			} else if (currentHour.equals("03")) {
				hr = "05";
				mn = currentMinute;
			} else if (currentHour.equals("04")) {
				hr = "06";
				mn = currentMinute;
			} else if (currentHour.equals("05")) {
				hr = "07";
				mn = currentMinute;
			} else if (currentHour.equals("06")) {
				hr = "08";
				mn = currentMinute;
			} else if (currentHour.equals("07")) {
				hr = "09";
				mn = currentMinute;
			} else if (currentHour.equals("08")) {
				hr = "10";
				mn = "00";
			} else if (currentHour.equals("09")) {
				hr = "10";
				mn = "00";
			} else if (currentHour.equals("10")) {
				hr = "10";
				mn = currentMinute;
			} else if (currentHour.equals("11")) {
				hr = "11";
				mn = currentMinute;
			} else if (currentHour.equals("12")) {
				hr = "12";
				mn = currentMinute;
			} else if (currentHour.equals("13")) {
				hr = "13";
				mn = currentMinute;
			} else if (currentHour.equals("14")) {
				hr = "14";
				mn = "00";
			} else if (currentHour.equals("15")) {
				hr = "14";
				mn = "00";
			} else if (currentHour.equals("16")) {
				hr = "14";
				mn = currentMinute;
			} else if (currentHour.equals("17")) {
				hr = "15";
				mn = currentMinute;
			} else if (currentHour.equals("18")) {
				hr = "16";
				mn = currentMinute;
			} else if (currentHour.equals("19")) {
				hr = "17";
				mn = currentMinute;
			} else if (currentHour.equals("20")) {
				hr = "18";
				mn = currentMinute;
			} else if (currentHour.equals("21")) {
				hr = "19";
				mn = currentMinute;
			} else if (currentHour.equals("22")) {
				hr = "20";
				mn = currentMinute;
			} else if (currentHour.equals("23")) {
				hr = "21";
				mn = currentMinute;
			}
		} else {
			// Without summer mode, the wall-clock time is used unchanged.
			hr = currentHour;
			mn = currentMinute;
		}

		return hr + ":" + mn;
	}
}

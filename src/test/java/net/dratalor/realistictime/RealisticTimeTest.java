/*
 * Enables the plugin on a fresh stub server and runs one tick, then expects daylight cycling
 * turned off, the clock set to the current HH:mm, the sleeper at 10 healed to 11, the other two
 * unchanged, and sleepTicks at 40.
 */
package net.dratalor.realistictime;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_14_R1.entity.CraftPlayer;
import org.junit.Test;

public class RealisticTimeTest {

	@Test
	public void enableAndOneTickSetTheTimeAndHealSleepers() throws Exception {
		// Removing the saved config makes saveDefaultConfig copy the bundled defaults again.
		Files.deleteIfExists(Paths.get("plugins/RealisticTime/config.yml"));
		Bukkit server = new Bukkit();
		CraftPlayer sleeper = new CraftPlayer(10, true);
		CraftPlayer awake = new CraftPlayer(10, false);
		CraftPlayer nearlyHealed = new CraftPlayer(19.5, true);
		server.players.addAll(Arrays.asList(sleeper, awake, nearlyHealed));
		String time = new SimpleDateFormat("HH:mm").format(new Date());
		new RealisticTime().onEnable();
		// Tasks start due at tick delay after scheduling, so this first tick runs only tasks
		// scheduled with zero delay.
		server.tick();
		assertEquals(Arrays.asList("gamerule doDaylightCycle false", "time " + time), server.commands);
		assertEquals(11, sleeper.getHealth(), 0);
		assertEquals(10, awake.getHealth(), 0);
		assertEquals(19.5, nearlyHealed.getHealth(), 0);
		assertEquals(40, sleeper.sleepTicks);
	}
}

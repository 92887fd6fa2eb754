/*
 * Puts every loaded world into peaceful, clear weather at tick 6000 (midday), with animal,
 * water-animal and ambient spawn limits at zero.
 */
package de.TaldaTra.Utils;

import org.bukkit.Bukkit;
import org.bukkit.Difficulty;
import org.bukkit.World;

public class setWather {
	
	
	public static void onChangeToDay() {
		
		for (World w : Bukkit.getWorlds()) {
			
			w.setDifficulty(Difficulty.PEACEFUL);
			w.setTime(6000);
			w.setAnimalSpawnLimit(0);
			w.setWaterAnimalSpawnLimit(0);
			
			w.setStorm(false);
			w.setThundering(false);
			w.setAmbientSpawnLimit(0);
			
		}
		
	}

}

// Stand-in for the Bukkit API.
package org.bukkit;

public enum Material {
	COMPASS, BLAZE_ROD, STICK, TNT, NETHER_STAR, IRON_SWORD, BED, GOLD_SWORD, GRASS
}

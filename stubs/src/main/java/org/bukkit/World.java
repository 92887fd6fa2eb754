// Stand-in for the Bukkit API.
package org.bukkit;

public class World {

	private final String name;
	/**
	 * Null until setDifficulty is called, whereas a Bukkit world always reports a difficulty.
	 */
	private Difficulty difficulty;
	private long time;
	private boolean storm;
	private boolean thundering;
	private int animalSpawnLimit;
	private int waterAnimalSpawnLimit;
	private int ambientSpawnLimit;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Difficulty getDifficulty() {
		return difficulty;
	}

	public void setDifficulty(Difficulty difficulty) {
		this.difficulty = difficulty;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public boolean hasStorm() {
		return storm;
	}

	public void setStorm(boolean storm) {
		this.storm = storm;
	}

	public void setThundering(boolean thundering) {
		this.thundering = thundering;
	}

	public void setAnimalSpawnLimit(int limit) {
		animalSpawnLimit = limit;
	}

	public void setWaterAnimalSpawnLimit(int limit) {
		waterAnimalSpawnLimit = limit;
	}

	public void setAmbientSpawnLimit(int limit) {
		ambientSpawnLimit = limit;
	}
}

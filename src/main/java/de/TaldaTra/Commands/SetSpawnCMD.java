/*
 * Binds the shared set handler to the config.yml point "Spawn".
 */
package de.TaldaTra.Commands;

public class SetSpawnCMD extends SetPointCMD {

	public SetSpawnCMD() {
		super("Spawn");
	}
}

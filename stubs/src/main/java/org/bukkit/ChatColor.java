// Stand-in for the Bukkit API.
package org.bukkit;

public enum ChatColor {
	MAGIC('k'), RESET('r'), UNDERLINE('n'), RED('c');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "§" + code;
	}
}

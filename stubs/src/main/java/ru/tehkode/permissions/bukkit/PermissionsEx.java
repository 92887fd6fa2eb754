// Stand-in for PermissionsEx.
package ru.tehkode.permissions.bukkit;

import java.util.Map;
import java.util.WeakHashMap;

import org.bukkit.entity.Player;

import ru.tehkode.permissions.PermissionUser;

public class PermissionsEx {

	/**
	 * Weak Player keys; PermissionsEx looks users up by name instead.
	 */
	private static final Map<Player, PermissionUser> users = new WeakHashMap<>();

	public static PermissionUser getUser(Player player) {
		return users.computeIfAbsent(player, key -> new PermissionUser());
	}
}

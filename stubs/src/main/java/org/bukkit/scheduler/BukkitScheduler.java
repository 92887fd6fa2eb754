// Stand-in for the Bukkit API: each asynchronous task gets a thread of its own; tasks for the main
// thread wait until the server's main thread runs them.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

	/** The threads of the asynchronous tasks, in the order they were started. */
	public final List<Thread> asyncThreads = new ArrayList<>();
	private final Queue<Runnable> mainThreadTasks = new ConcurrentLinkedQueue<>();

	public void runTaskAsynchronously(Plugin plugin, Runnable task) {
		Thread thread = new Thread(task);
		asyncThreads.add(thread);
		thread.start();
	}

	public void runTask(Plugin plugin, Runnable task) {
		mainThreadTasks.add(task);
	}

	/** Runs the tasks handed to the main thread so far; only the main thread calls it. */
	public void runPending() {
		for (Runnable task; (task = mainThreadTasks.poll()) != null;) {
			task.run();
		}
	}
}

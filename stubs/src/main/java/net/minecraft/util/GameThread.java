// Stand-in of Minecraft 1.7.10: one of the game's two main threads ("Server thread", "Client thread").
// A packet from the other side is a task handed to it.
package net.minecraft.util;

import java.util.concurrent.*;

public class GameThread {
	private final ExecutorService executor;
	private volatile Thread thread;

	public GameThread(String name) {
		executor = Executors.newSingleThreadExecutor(task -> {
			thread = new Thread(task, name);
			thread.setDaemon(true);
			return thread;
		});
	}

	/** Hands a task over without waiting, as a packet is. */
	public void execute(Runnable task) {
		executor.execute(() -> {
			try {
				task.run();
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		});
	}

	/** Runs a task on this thread and waits for it; what it throws is thrown here. */
	public <T> T call(Callable<T> task) {
		try {
			return Thread.currentThread() == thread ? task.call() : executor.submit(task).get();
		} catch (ExecutionException e) {
			if (e.getCause() instanceof Error error) throw error;
			throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause());
		} catch (Exception e) {
			throw e instanceof RuntimeException r ? r : new RuntimeException(e);
		}
	}

	public void run(Runnable task) { call(Executors.callable(task)); }
}

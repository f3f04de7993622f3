// Stand-in for a command that a plugin's plugin.yml declares; it runs its executor, at first the
// plugin itself.
package org.bukkit.command;

public class PluginCommand extends Command {
	private CommandExecutor executor;

	public PluginCommand(String name, CommandExecutor owner) {
		super(name);
		this.executor = owner;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public boolean execute(CommandSender sender, String label, String[] args) {
		// There is no permission or enabled check here, unlike Bukkit.
		return executor.onCommand(sender, this, label, args);
	}
}

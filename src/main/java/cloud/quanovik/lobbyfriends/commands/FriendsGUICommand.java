/*
 * Handles /friendsgui: a player with no arguments gets the main menu from Managment, and a player
 * with arguments gets the message prefix, the fSyntax message and "friendsgui" joined into one
 * line.
 */
package cloud.quanovik.lobbyfriends.commands;

import cloud.quanovik.lobbyfriends.main.LobbyFriendsCore;
import cloud.quanovik.lobbyfriends.utils.Managment;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * /friendsgui opens the main menu; arguments get the syntax message.
 */
public class FriendsGUICommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Senders that are not players get no reply, but returning true still tells Bukkit the
		// command was handled, so no usage text is shown.
		if (!(sender instanceof Player))
			return true;

		Player p = (Player) sender;
		if (args.length == 0) {
			Managment.instance.openMainInventory(p);
		} else {
			p.sendMessage(LobbyFriendsCore.instance.ds_msg.getString("Messages.prefix")
					+ LobbyFriendsCore.instance.ds_msg.getString("Messages.fSyntax") + "friendsgui");
		}
		return true;
	}
}

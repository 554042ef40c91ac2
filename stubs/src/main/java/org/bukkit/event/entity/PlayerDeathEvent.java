// Stand-in for the Bukkit API, which no registry here serves: only what Logger calls.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerDeathEvent extends Event {

	private final Player entity;
	private final int droppedExp;
	private final String deathMessage;

	public PlayerDeathEvent(Player entity, int droppedExp, String deathMessage) {
		this.entity = entity;
		this.droppedExp = droppedExp;
		this.deathMessage = deathMessage;
	}

	public Player getEntity() {
		return entity;
	}

	public int getDroppedExp() {
		return droppedExp;
	}

	public String getDeathMessage() {
		return deathMessage;
	}
}

// Stand-in for the Bukkit API, which no registry here serves: only what Logger calls.
package org.bukkit.event;

public abstract class Event {
}

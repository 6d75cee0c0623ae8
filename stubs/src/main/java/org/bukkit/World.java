// Stand-in for Bukkit's World: the one world that players stand in.
package org.bukkit;

public class World {
}

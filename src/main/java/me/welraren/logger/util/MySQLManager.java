/*
 * Tries to open a MySQL connection from the public static settings and reports the outcome to the
 * console, returning whether it succeeded.
 */
package me.welraren.logger.util;

import java.sql.DriverManager;
import java.sql.SQLException;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;

public class MySQLManager {
	
	/**
	 * These settings can be changed before calling connect, which reads them each time it runs.
	 */
	public static String mysql_host = "localhost";
	public static String mysql_port = "3306";
	public static String mysql_username = "root";
	public static String mysql_password = "";
	public static String mysql_dbname = "logger";
	
	public static boolean connect() {
		try {
			// The connection is opened only to test that it works; no reference to it is kept.
			DriverManager.getConnection("jdbc:mysql://" + mysql_host + ":" + mysql_port + "/" + mysql_dbname + "", mysql_username, mysql_password);
			Bukkit.getConsoleSender().sendMessage("[Logger] " + ChatColor.GREEN + " [MYSQL]: Connected!");
			return true;
		} catch (SQLException e) {
			Bukkit.getConsoleSender().sendMessage("[Logger] " + ChatColor.RED + " [MYSQL] ERROR: " + e);
			return false;
		}
	}

}

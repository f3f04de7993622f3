/*
 * Keeps a word list in words.yml in the plugin's data folder, with the bundled words.yml resource
 * as defaults, and copies it into the shared collection returned by GuessMyThing.getWords(). The
 * constructor reloads the file before load because load reads wordsConfigFile directly.
 */
package com.rc.gmt.util;

import com.rc.gmt.GuessMyThing;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class RandomWords {
	
	private FileConfiguration wordsConfigFile = null;
	private File wordsFile = null;
	/**
	 * Counts the entries copied by the last load, duplicates included.
	 */
	public int size = 0;
	private final GuessMyThing plugin;
	
	public RandomWords(GuessMyThing plugin){
		this.plugin = plugin;
		reloadWordsConfigFile();
		load();
	}

	//Creates new file configuration for the words list .yml config.
	public void reloadWordsConfigFile() {
		if (wordsFile == null) {
			wordsFile = new File(plugin.getDataFolder(), "words.yml");
		}
		wordsConfigFile = YamlConfiguration.loadConfiguration(wordsFile);
		InputStream defConfigStream = plugin.getResource("words.yml");
		if (defConfigStream != null) {
			YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
			wordsConfigFile.setDefaults(defConfig);
		}
	}
	
	public FileConfiguration getWordsFile() {
		if (wordsConfigFile == null) {
			reloadWordsConfigFile();
		}
		return wordsConfigFile;
	}

	//Saves the words config to disk.
	public void saveWordsFile() {
		// Returns silently if no file has been loaded yet; a failed save is only printed.
		if (wordsConfigFile == null || wordsFile == null) {
			return;
		}
		try {
			getWordsFile().save(wordsFile);
		} catch (IOException ex) {
			System.out.println("Unable to save words to " + wordsFile + "!");
		}
	}
	
	
	//Loads the random words 
	public void load(){
		size = 0;
		// An empty list is seeded from what the shared collection already holds, then saved and
		// reread before copying.
		if(wordsConfigFile.getStringList("words").isEmpty()){
			setDefaults();
			saveWordsFile();
			reloadWordsConfigFile();
			System.out.println("Generating default words!");
		}
		
		// Clearing first makes a repeated load replace the shared words rather than append to
		// them.
		GuessMyThing.getWords().clear();
		for(String s : wordsConfigFile.getStringList("words")){
			GuessMyThing.getWords().add(s);
			size++;
		}
		System.out.println("Random words have been loaded!");
	}
	
	//Fills the words file with default words.
	public void setDefaults() {
		ArrayList<String> s = new ArrayList<String>();
		for (String word : GuessMyThing.getWords()) {
			s.add(word);
		}
		wordsConfigFile.set("words", s);
	}
}

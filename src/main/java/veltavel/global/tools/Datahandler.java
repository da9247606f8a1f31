/*
 * Reads and writes the plain text files the programs keep their settings and lists in: key=value
 * files (one pair a line, the key before the first "="), files of lines, and folders.
 */
package veltavel.global.tools;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

public abstract class Datahandler
{
	/** Creates the file and its parent folders when missing. @return true when the file exists afterwards */
	public static boolean createFile(String path)
	{
		File file = new File(path);
		try
		{
			if (file.getParentFile() != null) file.getParentFile().mkdirs();
			file.createNewFile();
		} catch (IOException e)
		{
			System.out.println("Could not create file " + path + ": " + e.getMessage());
		}
		return file.isFile();
	}

	/** @return the value stored under key, trimmed, or null when the file or key is missing */
	public static String iniGet(String path, String key)
	{
		String value = iniGetAlternative(path, key);
		return value == null ? null : value.trim();
	}

	/** @return the untouched text after "key=" on the first such line, or null */
	public static String iniGetAlternative(String path, String key)
	{
		for (String line : readLinesFromFileToList(path))
		{
			if (line.startsWith(key + "=")) return line.substring(key.length() + 1);
		}
		return null;
	}

	/** Replaces the line of key, or adds one, creating the file when missing. */
	public static void iniSet(String path, String key, String value)
	{
		List<String> lines = readLinesFromFileToList(path);
		int i = 0;
		while (i < lines.size() && !lines.get(i).startsWith(key + "=")) i++;
		if (i < lines.size()) lines.set(i, key + "=" + value);
		else lines.add(key + "=" + value);
		writeLinesFromListToFile(path, lines);
	}

	/** @return the file's lines, or an empty list when it cannot be read */
	public static List<String> readLinesFromFileToList(String path)
	{
		try
		{
			return new ArrayList<String>(Files.readAllLines(new File(path).toPath(), StandardCharsets.UTF_8));
		} catch (IOException e)
		{
			return new ArrayList<String>();
		}
	}

	public static void writeLinesFromListToFile(String path, List lines)
	{
		createFile(path);
		List<String> text = new ArrayList<String>();
		for (Object line : lines) text.add(String.valueOf(line));
		try
		{
			Files.write(new File(path).toPath(), text, StandardCharsets.UTF_8);
		} catch (IOException e)
		{
			System.out.println("Could not write file " + path + ": " + e.getMessage());
		}
	}

	/** Removes every line equal to the given one. */
	public static void removeLineFromFile(String path, String line)
	{
		List<String> lines = readLinesFromFileToList(path);
		while (lines.remove(line));
		writeLinesFromListToFile(path, lines);
	}

	public static void removeLineFromFileThatStartsWith(String path, String start)
	{
		List<String> lines = readLinesFromFileToList(path);
		for (int i = lines.size() - 1; i >= 0; i--)
		{
			if (lines.get(i).startsWith(start)) lines.remove(i);
		}
		writeLinesFromListToFile(path, lines);
	}

	public static boolean createFolder(String path)
	{
		return new File(path).mkdirs();
	}

	public static boolean removeFolder(String path)
	{
		File folder = new File(path);
		File[] children = folder.listFiles();
		if (children != null)
		{
			for (File child : children) removeFolder(child.getPath());
		}
		return folder.delete();
	}

	/** Copies a folder with all it holds. @return false when anything could not be copied */
	public static boolean copyFolder(String source, String target)
	{
		File from = new File(source);
		File to = new File(target);
		try
		{
			if (from.isDirectory())
			{
				to.mkdirs();
				for (String child : from.list())
				{
					if (!copyFolder(new File(from, child).getPath(), new File(to, child).getPath())) return false;
				}
			} else
			{
				Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
			return true;
		} catch (Exception e)
		{
			System.out.println("Could not copy " + source + ": " + e.getMessage());
			return false;
		}
	}

	/** @throws IOException naming the problem when the name cannot be a folder name */
	public static void validateFolderName(String name) throws IOException
	{
		if (name.trim().isEmpty()) throw new IOException("The name is empty.");
		for (char c : "\\/:*?\"<>|".toCharArray())
		{
			if (name.indexOf(c) >= 0) throw new IOException("The name may not hold the character " + c);
		}
	}
}

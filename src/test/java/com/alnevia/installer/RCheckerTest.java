/*
 * Tests RChecker by running its main class in a child JVM with chosen R_HOME and Path values, then
 * comparing all it prints with six expected true or false lines. Each case builds a fake R tree in
 * a temporary folder from names joined with '\\'.
 */
package com.alnevia.installer;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.Map;
import java.util.Scanner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RCheckerTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Runs RChecker in a child JVM, as its static block reads the environment once, when the class loads.
	 */
	private static String check(String rHome, String path) throws Exception
	{
		ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
				"-cp", System.getProperty("java.class.path"), RChecker.class.getName());
		Map<String, String> env = pb.environment();
		// Clearing both first keeps the parent's values out of the child, so a null rHome means
		// neither variable is set.
		env.remove("R_HOME");
		env.remove("Path");
		if (rHome != null)
		{
			env.put("R_HOME", rHome);
			env.put("Path", path);
		}
		Process p = pb.redirectErrorStream(true).start();
		// The \\A delimiter makes next() return the whole output as one token, and the merged
		// stderr would put any stack trace into the comparison.
		String out = new Scanner(p.getInputStream()).useDelimiter("\\A").next();
		assertEquals(0, p.waitFor());
		return out;
	}

	/**
	 * %n gives the platform line separator in the expected text.
	 */
	private static String flags(boolean env, boolean dir, boolean rJava, boolean path, boolean dll, boolean bio)
	{
		return String.format("R environment %s%nR directory %s%nrJava directory %s%nPath environment %s%nR.dll %s%n"
				+ "Bioconductor installed %s%n", env, dir, rJava, path, dll, bio);
	}

	@Test
	public void withoutRHomeEveryFlagIsFalse() throws Exception
	{
		assertEquals(flags(false, false, false, false, false, false), check(null, null));
	}

	@Test
	public void fullInstallationWithArchitectureBinOnPath() throws Exception
	{
		String rHome = tmp.newFolder("R").getPath();
		new File(rHome + "\\library\\rJava").mkdir();
		new File(rHome + "\\library\\Biobase").mkdir();
		new File(rHome + "\\bin\\x64\\R.dll").createNewFile();
		assertEquals(flags(true, true, true, true, true, true), check(rHome, "C:\\Windows;" + rHome + "\\bin\\x64"));
	}

	@Test
	public void plainBinOnPathTakesTheFallback() throws Exception
	{
		String rHome = tmp.newFolder("R").getPath();
		new File(rHome + "\\bin\\x64\\R.dll").createNewFile();
		// With R.dll only under bin\\x64 and plain bin on Path, the R.dll flag is expected false;
		// adding bin\\R.dll makes it true.
		assertEquals(flags(true, true, false, true, false, false), check(rHome, rHome + "\\bin"));
		new File(rHome + "\\bin\\R.dll").createNewFile();
		assertEquals(flags(true, true, false, true, true, false), check(rHome, rHome + "\\bin"));
	}
}

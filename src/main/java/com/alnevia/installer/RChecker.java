/*
 * Detects a Windows R installation once, when the class is loaded, and records the result in
 * public static flags. Everything starts from the R_HOME environment variable. From there the code
 * checks the R directory, the rJava and Biobase library folders, whether an R bin directory
 * appears in the Path variable, and whether R.dll exists in that directory. main prints each flag.
 * When R_HOME is unset, none of the checks run and every flag keeps its default of false.
 */
package com.alnevia.installer;

import java.io.File;

public class RChecker 
{
	public static boolean hasREnv;
	public static boolean hasRDir;
	public static boolean hasRJava;
	public static boolean hasRPath;
	public static boolean hasRDll;
        public static boolean hasBioconductor;
	
	static 
	{
		String RPath=null;
		String rHome=System.getenv("R_HOME");
		hasREnv=rHome!=null;
		if(hasREnv)
		{
			File fileR=new File(rHome);
			hasRDir=fileR.exists()&&fileR.isDirectory();
			File fileRJava=new File(fileR.toString()+"\\library\\rJava");
                        
			hasRJava=fileRJava.exists()&&fileRJava.isDirectory();
                        
                        File fileBioconductor=new File(fileR.toString()+"\\library\\Biobase");
                        
                        hasBioconductor=fileBioconductor.exists()&&fileBioconductor.isDirectory();
                        
			String arquitectura=System.getProperty("os.arch");
                        String envPath=System.getenv("Path");
			
			// An os.arch such as "amd64" contains "64" and selects bin\x64; "x86" selects
			// bin\i386.
			if(arquitectura.contains("64"))
			{
				hasRPath=envPath.contains(rHome+"\\bin\\x64");
				RPath=rHome+"\\bin\\x64";
			}
			else
			{
				hasRPath=envPath.contains(rHome+"\\bin\\i386");
				RPath=rHome+"\\bin\\i386";
			}
			
			// Fall back to the plain bin directory when the architecture-specific one is not on the path
			if(!hasRPath)
			{
				// This is a substring test on the whole Path value. Any entry starting with
				// rHome\bin counts, including rHome\bin\x64.
				hasRPath=envPath.contains(rHome+"\\bin");
				RPath=rHome+"\\bin";
			}

			if(hasRPath)
			{
				// R.dll is looked for only in the directory chosen above, so this depends on the
				// fallback order.
				File fileRDLL=new File(RPath+"\\R.dll");
				hasRDll=fileRDLL.exists()&&fileRDLL.isFile();
			}
			else
			{
				hasRDll=false;	
			}			
		}
	}
	
	public static void main(String[] args) 
	{
		System.out.println("R environment "+hasREnv);
		System.out.println("R directory "+hasRDir);
		System.out.println("rJava directory "+hasRJava);
		System.out.println("Path environment "+hasRPath);
		System.out.println("R.dll "+hasRDll);
                System.out.println("Bioconductor installed "+hasBioconductor);
	}

}

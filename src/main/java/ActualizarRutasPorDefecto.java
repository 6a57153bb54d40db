/*
 * Writes the installation path into three files in the data directory under that path, so they
 * point at the chosen install location. run takes the path from the first argument and hands it to
 * actualizarRutas, which builds each file's path, deletes and recreates the file, then calls
 * escribeFichero to write the path as a single line. Paths are joined with backslashes, so the
 * layout is Windows-style.
 */
import com.izforge.izpack.util.AbstractUIProcessHandler;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class ActualizarRutasPorDefecto
{


    public void actualizarRutas(String install_path)
    {

        String files_path=install_path+"\\es\\usal\\bicoverlapper\\data";
        
        String nombreFicheros[]={"groupsPath.txt","matrixPath.txt","networkPath.txt"};
        
        for (String nombreFichero:nombreFicheros){
            
            String sFichero=files_path+"\\"+nombreFichero;
            
           
            File f=new File(sFichero);
            // The delete result is ignored, so a missing file is not an error.
            f.delete();
            
            
            try 
            {
                // If creation fails the trace is printed and the loop still goes on to write the
                // file.
                f.createNewFile();
            } catch (IOException ioe) { ioe.printStackTrace(); }
                
            
            escribeFichero(sFichero,install_path);

        }

  


    }


    public void escribeFichero(String sFichero,String install_path)
    {
        FileWriter fichero = null;
        PrintWriter pw = null;
        try{
            fichero = new FileWriter(sFichero);
            pw = new PrintWriter(fichero);
            // The file ends up holding just the install path and a line separator.
            pw.println(install_path);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (null != fichero)
                    fichero.close();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }


    }

    public void run(AbstractUIProcessHandler handler, String[] args)
    {
        System.out.println("dentro");
        // args must hold at least one element, or this throws ArrayIndexOutOfBoundsException.
        String install_path=args[0];
        actualizarRutas(install_path);
    }
}

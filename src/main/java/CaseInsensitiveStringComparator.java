/*
 * Compares strings ignoring case through String.compareToIgnoreCase; a null argument throws.
 */
import java.io.Serializable;
import java.util.Comparator;

class CaseInsensitiveStringComparator
   implements Serializable, Comparator<String>
{

   @Override
   public int compare( String str1, String str2 )
   {
     return( str1.compareToIgnoreCase( str2 ) );
   }

}

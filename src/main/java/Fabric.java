/*
 * Tracks one fabric for display: its name, counts of FC and FCoE functions, a count of distinct
 * targets, and selection state. Targets are kept in a TreeMap of reference counts keyed by name,
 * so the reported target count is the number of distinct names, not the number of increments.
 * clear resets counts and targets but not the name or selection, and sync copies only the
 * selection fields.
 */
import java.util.TreeMap;

public class Fabric
{
   public Fabric()
   {
      FabricName = new Wwn();
   }

   public Fabric(Wwn oWwn)
   {
      FabricName = new Wwn(oWwn.getWwn ());
   }

   public Wwn getFabricName()
   {
      return FabricName;
   }

   public void setFabricName(Wwn oWwn)
   {
      // Writes the new bytes into the existing FabricName object instead of replacing it, so
      // anyone holding that object sees the change.
      FabricName.setWwn(oWwn.getWwn ());
   }

   public void incrementFcFunctionCount()
   {
      fcFunctionCount++;
   }

   public void incrementFcoeFunctionCount()
   {
      fcoeFunctionCount++;
   }

   /**
    * Keys are matched through CaseInsensitiveStringComparator; for example, two increments of the
    * same name give one entry holding 2, and getFcTargetCount returns 1.
    */
   public void incrementFcTargetCount(String buf)
   {
      if (fcTargetList.containsKey(buf))
      {
         GenericInt oGenericInt = (fcTargetList.get(buf));
         oGenericInt.incrementValue();
      }
      else
      {
         fcTargetList.put(buf, new GenericInt (1) );
      }
   }

   public void decrementFcFunctionCount()
   {
      fcFunctionCount--;
   }

   public void decrementFcoeFunctionCount()
   {
      fcoeFunctionCount--;
   }

   /**
    * Decrementing an unknown name does nothing; an entry is removed once its count reaches 0, so
    * one increment followed by one decrement leaves getFcTargetCount where it started.
    */
   public void decrementFcTargetCount(String buf)
   {
      if (!fcTargetList.containsKey(buf))
      {
         return;
      }
      GenericInt oGenericInt = (fcTargetList.get(buf));

      oGenericInt.decrementValue();

      if (oGenericInt.getValue() == 0)
      {
         fcTargetList.remove(buf);
      }
   }

   public int getFcFunctionCount()
   {
      return fcFunctionCount;
   }

   public int getFcoeFunctionCount()
   {
      return fcoeFunctionCount;
   }

   public int getFcTargetCount()
   {
      return fcTargetList.size();
   }

   public void setSelected(boolean Select)
   {
      selected = Select;
   }

   public boolean isSelected()
   {
      return selected;
   }

   public void setSparse(boolean IsSparse)
   {
      sparse = IsSparse;
   }

   public boolean isSparse()
   {
      return sparse;
   }

   public void incrementSelectedChildCount()
   {
      selectedChildCount++;
   }

   public void decrementSelectedChildCount()
   {
      selectedChildCount--;
   }

   public int getSelectedChildCount()
   {
      return selectedChildCount;
   }

   public void setSelectedChildCount(int selectedChildCount)
   {
      this.selectedChildCount = selectedChildCount;
   }

   public void resetSelectedChildCount()
   {
      selectedChildCount = 0;
   }

   public void clear()
   {
      fcFunctionCount = 0;
      fcoeFunctionCount = 0;
      // The new map uses the same comparator as the field initializer, so later lookups match
      // names the same way.
      fcTargetList = new TreeMap<String, GenericInt>(new CaseInsensitiveStringComparator());
   }

   /**
    * sync - copies the selection state of this instance to the reference passed in.
    * @param oFabric Fabric
    */
   public void sync(Fabric oFabric)
   {
      oFabric.selected = selected;
      oFabric.sparse = sparse;
      oFabric.selectedChildCount = selectedChildCount;
   }

   /**
    * Returns a fixed label instead of the name when the name's text equals the literal below.
    */
   public String toString()
   {
      if (FabricName.toString().equals ("00:00:00:00:00:00:00:00"))
         return "No Fabric Attachment";
      else
         return FabricName.toString ();
   }

   public Wwn           FabricName;
   public boolean       selected;
   public boolean       sparse;
   public int           selectedChildCount;
   private int          fcFunctionCount;
   private int          fcoeFunctionCount;
   private TreeMap<String, GenericInt> fcTargetList = new TreeMap<String,GenericInt>(new CaseInsensitiveStringComparator());
}

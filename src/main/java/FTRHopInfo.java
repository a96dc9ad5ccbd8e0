import java.io.Serializable;

/**
 * Holds one hop of a trace route result: the switch, its domain ID, and the ingress and egress
 * ports.
 */
public class FTRHopInfo implements Serializable
{
   /**
    * Defaults of -1 mark the domain and port numbers as not yet filled in, unlike the field
    * initialisers, which use 0 for the port numbers.
    */
   public FTRHopInfo()
   {
      switchName = new Wwn ();
      domainID = -1;
      ingressPortName = new Wwn ();
      ingressPortNumber = -1;
      egressPortName = new Wwn ();
      egressPortNumber = -1;
   }

   /**
    * Stores the given Wwn references as they are, without copying them.
    */
   public FTRHopInfo(Wwn switchName, int domainID, Wwn ingressPortName, int ingressPortNumber, Wwn egressPortName,
         int egressPortNumber)
   {
      this.switchName = switchName;
      this.domainID = domainID;
      this.ingressPortName = ingressPortName;
      this.ingressPortNumber = ingressPortNumber;
      this.egressPortName = egressPortName;
      this.egressPortNumber = egressPortNumber;
   }

   /**
    * setFTRHopInfo - set the hop information.
    * @param switchName Wwn
    * @param domainID int
    * @param ingressPortName Wwn
    * @param ingressPortNumber int
    * @param egressPortName Wwn
    * @param egressPortNumber int
    */
   public void setFTRHopInfo(Wwn switchName, int domainID, Wwn ingressPortName, int ingressPortNumber,
         Wwn egressPortName, int egressPortNumber)
   {
      this.switchName = switchName;
      this.domainID = domainID;
      this.ingressPortName = ingressPortName;
      this.ingressPortNumber = ingressPortNumber;
      this.egressPortName = egressPortName;
      this.egressPortNumber = egressPortNumber;
   }

   /**
    * getSwitchName  - return the switch name for this hop.
    * @return Wwn
    */
   public Wwn getSwitchName()
   {
      return switchName;
   }

   /**
    * getDomainID - return the domain id for this hop.
    * @return int
    */
   public int getDomainID()
   {
      return domainID;
   }

   /**
    * getIngressPortName - return the ingress port name for this hop.
    * @return Wwn
    */
   public Wwn getIngressPortName()
   {
      return ingressPortName;
   }

   /**
    * getIngressPortNumber - return the ingress port number for this hop.
    * @return int
    */
   public int getIngressPortNumber()
   {
      return ingressPortNumber;
   }

   /**
    * getEgressPortName - return the egress port name for this hop.
    * @return Wwn
    */
   public Wwn getEgressPortName()
   {
      return egressPortName;
   }

   /**
    * getEgressPortNumber - return the egress port number for this hop.
    * @return int
    */
   public int getEgressPortNumber()
   {
      return egressPortNumber;
   }

   /**
    * setCallStatus - sets the call status field for this call.
    * @param iCallStatus int - the call status to set.
    */
   public void setCallStatus(int iCallStatus)
   {
      callStatus = iCallStatus;
   }

   /**
    * getCallStatus - returns the call status.
    * @return int - the call status.
    */
   public int getCallStatus()
   {
      return callStatus;
   }

   /**
    * sync - copies the contents of this instance to the reference passed in.
    * @param oFTRHopInfo FTRHopInfo reference to the instance of FTRHopInfo to
    * set with the contents from this instance.
    */
   public void sync(FTRHopInfo oFTRHopInfo)
   {
      oFTRHopInfo.switchName = new Wwn(switchName.getWwn());
      oFTRHopInfo.domainID = domainID;
      oFTRHopInfo.ingressPortName = new Wwn(ingressPortName.getWwn());
      oFTRHopInfo.ingressPortNumber = ingressPortNumber;
      oFTRHopInfo.egressPortName = new Wwn(egressPortName.getWwn());
      oFTRHopInfo.egressPortNumber = egressPortNumber;
   }

   private Wwn    switchName         = null;
   private int    domainID           = -1;
   private Wwn    ingressPortName    = null;
   private int    ingressPortNumber  = 0;
   private Wwn    egressPortName     = null;
   private int    egressPortNumber   = 0;
   private int    callStatus;
}

/*
 * Shows a read-only grid of login option values for one logical HBA, fetched once through RmStub
 * when the panel is built. The constructor first builds every label with initComponents, then
 * allocates an IscsiInitiatorDefaultLoginOptions object that the RmStub call fills in place, and
 * finally turns each value into label text in getDefaultOptions. If the call returns a nonzero
 * status, every value label shows "n/a" instead. The captions and values are laid out as
 * label/value rows split across two side-by-side subpanels under GroupLayout.
 */
import java.awt.Dimension;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

/**
 * A JPanel whose only content is fourteen caption labels and fourteen value labels; nothing in it
 * is editable, and the displayed text changes only through getDefaultOptions or
 * setAllFieldsToUnknown.
 */
public class InitiatorDefaultLoginOptionsPanel extends javax.swing.JPanel {
    /**
     * Fields come in pairs: the plain name is the caption label with fixed text, and the same name
     * with a Field suffix is the label whose text getDefaultOptions and setAllFieldsToUnknown
     * overwrite.
     */
    private JLabel dataDigest;
    private JLabel dataDigestField;
    private JLabel dataPduInOrder;
    private JLabel dataPduInOrderField;
    private JLabel dataSequenceInOrder;
    private JLabel dataSequenceInOrderField;
    private JLabel defaultTime2Retain;
    private JLabel defaultTime2RetainField;
    private JLabel defaultTime2Wait;
    private JLabel defaultTime2WaitField;
    private JLabel errorRecoveryLevel;
    private JLabel errorRecoveryLevelField;
    private JLabel firstBurstLength;
    private JLabel firstBurstLengthField;
    private JLabel headerDigest;
    private JLabel headerDigestField;
    private JLabel immediateData;
    private JLabel immediateDataField;
    private JLabel initialR2T;
    private JLabel initialR2TField;
    /**
     * The two column panels: jPanel2 holds the seven rows from InitialR2T to DefaultTime2Retain,
     * and jPanel3 holds the seven rows from HeaderDigest to ErrorRecoveryLevel.
     */
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JLabel maxBurstLength;
    private JLabel maxBurstLengthField;
    private JLabel maxConnections;
    private JLabel maxConnectionsField;
    private JLabel maxOutstandingR2T;
    private JLabel maxOutstandingR2TField;
    private JLabel maxRecvDataSegmentLength;
    private JLabel maxRecvDataSegmentLengthField;
    
    /**
     * Used only by getDefaultOptions to fetch the options for the target.
     */
    private RmStub rmapi;
    /**
     * Out-parameter for the RmStub call: created once in the constructor and passed again on every
     * later getDefaultOptions call, so each fetch writes into the same object.
     */
    private IscsiInitiatorDefaultLoginOptions defaultLoginOptions;
    /**
     * Supplies the proxy address and MAC that identify which initiator's options are fetched.
     */
    private IscsiLogicalHbaInfo target;
    
    /** Creates new form InitiatorDefaultLoginOptionsPanel */
    public InitiatorDefaultLoginOptionsPanel(RmStub rmapi, IscsiLogicalHbaInfo target) {
        // Both references are stored before getDefaultOptions runs, because it dereferences them;
        // a null rmapi or target therefore throws NullPointerException from this constructor.
        this.target = target;
        this.rmapi = rmapi;
        
        // Must come before getDefaultOptions, since that method and setAllFieldsToUnknown call
        // setText on labels that only exist once initComponents has created them.
        initComponents ();
        
        // Allocated before the fetch because the RmStub call fills this object rather than
        // returning a new one.
        defaultLoginOptions = new IscsiInitiatorDefaultLoginOptions();
        // The fetch runs synchronously inside the constructor, so whoever creates the panel waits
        // for the RmStub call to return before the panel is usable.
        getDefaultOptions();
    } // End constructor
    
    /**
     * Fetches the options and writes all fourteen value labels, so every label is overwritten on
     * both the success path and the failure path. Being public, it can be called again to refresh
     * the display, reusing the same target and options object.
     */
    public void getDefaultOptions() {
        // The return value is only a status code; the option values themselves arrive through
        // defaultLoginOptions, which the call fills in place.
        int result = rmapi.RmIscsiGetInitiatorDefaultLoginOptions
                (target.getProxyAddress(), target.getMac(), defaultLoginOptions);
        
        // Zero is the only status treated as success; any other value returns before anything is
        // read from defaultLoginOptions, so no values from a failed call reach the labels.
        if(result != 0) {
            setAllFieldsToUnknown();
            return;
        }
        
        // Initial R2T; set the text based on the returned result
        if(defaultLoginOptions.loginOptions.getInitialR2T()) {
            initialR2TField.setText("Yes");
        } else {
            initialR2TField.setText("No");
        }
        
        // ImmediateData; set the text based on the returned result
        if(defaultLoginOptions.loginOptions.getImmediateData()) {
            immediateDataField.setText("Yes");
        } else {
            immediateDataField.setText("No");
        }
        
        // First burst length; only present if the first burst parameters are
        // not turned off by setting initialR2T to yes and immediateData to no
        if(defaultLoginOptions.loginOptions.getInitialR2T() && 
                !defaultLoginOptions.loginOptions.getImmediateData()) {
            firstBurstLengthField.setText("N/A");
        } else {
            firstBurstLengthField.setText(Integer.toString(defaultLoginOptions.getFirstBurstLength()));
        }
        
        // MaxConnections
        maxConnectionsField.setText(Integer.toString(defaultLoginOptions.getMaxConnections()));
        
        // Max Outstanding R2T
        maxOutstandingR2TField.setText(Integer.toString(defaultLoginOptions.getMaxOutstandingR2T()));
        
        // Max Burst length
        maxBurstLengthField.setText(Integer.toString(defaultLoginOptions.getMaxBurstLength()));
        
        // Default time 2 wait
        defaultTime2WaitField.setText(Integer.toString(defaultLoginOptions.getDefaultTime2Wait()));
        
        // Default time 2 retain
        defaultTime2RetainField.setText(Integer.toString(defaultLoginOptions.getDefaultTime2Retain()));
        
        // Error recovery level
        errorRecoveryLevelField.setText(Integer.toString
                (defaultLoginOptions.getErrorRecoveryLevel()));
        
        // DataPDUInOrder
        dataPduInOrderField.setText(Integer.toString
                (defaultLoginOptions.getDataPduInOrder()));
        
        // DataSequenceInOrder
        dataSequenceInOrderField.setText(Integer.toString
                (defaultLoginOptions.getDataSequenceInOrder()));
        
        // HeaderDigest; 1 is CRC32C, anything else is shown as none
        switch(defaultLoginOptions.loginOptions.getHeaderDigest()) {
            case 1:
                headerDigestField.setText("CRC32C");
                break;
                
            default:
                headerDigestField.setText("None");
                break;
        }
        
        // DataDigest; 1 is CRC32C, anything else is shown as none
        switch(defaultLoginOptions.loginOptions.getDataDigest()) {
            case 1:
                dataDigestField.setText("CRC32C");
                break;
                
            default:
                dataDigestField.setText("None");
                break;
        }
        
        // MaxRecvDataSegmentLength length
        maxRecvDataSegmentLengthField.setText(Integer.toString
                (defaultLoginOptions.getMaxRecvDataSegmentLength()));
    } // End getDefaultOptions
    
    /**
     * Resets only the fourteen value labels to the same "n/a" text initComponents gives them, so a
     * failed fetch looks the same as a panel that was never loaded; the caption labels are left
     * alone.
     */
    public void setAllFieldsToUnknown() {
        initialR2TField.setText("n/a");
        immediateDataField.setText("n/a");
        maxConnectionsField.setText("n/a");
        maxOutstandingR2TField.setText("n/a");
        firstBurstLengthField.setText("n/a");
        maxBurstLengthField.setText("n/a");
        defaultTime2WaitField.setText("n/a");
        defaultTime2RetainField.setText("n/a");
        errorRecoveryLevelField.setText("n/a");
        dataPduInOrderField.setText("n/a");
        dataSequenceInOrderField.setText("n/a");
        headerDigestField.setText("n/a");
        dataDigestField.setText("n/a");
        maxRecvDataSegmentLengthField.setText("n/a");
    } // End setAllFieldsToUnknown
    
    /**
     * Creates every label and both subpanels, sets the caption text and the initial "n/a" values,
     * then builds three GroupLayouts: one for jPanel2, one for jPanel3, and one for this panel,
     * which places the two side by side.
     */
    private void initComponents () {//GEN-BEGIN:initComponents
        jPanel2 = new javax.swing.JPanel ();
        defaultTime2Wait = new javax.swing.JLabel ();
        defaultTime2Retain = new javax.swing.JLabel ();
        initialR2T = new javax.swing.JLabel ();
        immediateData = new javax.swing.JLabel ();
        maxOutstandingR2T = new javax.swing.JLabel ();
        initialR2TField = new javax.swing.JLabel ();
        immediateDataField = new javax.swing.JLabel ();
        firstBurstLengthField = new javax.swing.JLabel ();
        maxOutstandingR2TField = new javax.swing.JLabel ();
        maxBurstLengthField = new javax.swing.JLabel ();
        defaultTime2WaitField = new javax.swing.JLabel ();
        defaultTime2RetainField = new javax.swing.JLabel ();
        firstBurstLength = new javax.swing.JLabel ();
        maxBurstLength = new javax.swing.JLabel ();
        jPanel3 = new javax.swing.JPanel ();
        errorRecoveryLevel = new javax.swing.JLabel ();
        dataPduInOrderField = new javax.swing.JLabel ();
        dataPduInOrder = new javax.swing.JLabel ();
        dataSequenceInOrder = new javax.swing.JLabel ();
        dataSequenceInOrderField = new javax.swing.JLabel ();
        headerDigestField = new javax.swing.JLabel ();
        headerDigest = new javax.swing.JLabel ();
        dataDigest = new javax.swing.JLabel ();
        maxRecvDataSegmentLength = new javax.swing.JLabel ();
        dataDigestField = new javax.swing.JLabel ();
        maxRecvDataSegmentLengthField = new javax.swing.JLabel ();
        errorRecoveryLevelField = new javax.swing.JLabel ();
        maxConnections = new javax.swing.JLabel ();
        maxConnectionsField = new javax.swing.JLabel ();
        
        // Both subpanels ask for 276 by 200; the outer layout later fixes jPanel3's width at 276
        // but lets jPanel2 take its preferred size.
        jPanel2.setPreferredSize (new Dimension(276, 200));
        // With this off, a focus change into jPanel2 does not first run the input verifier of the
        // component that currently has focus.
        jPanel2.setVerifyInputWhenFocusTarget(false);
        defaultTime2Wait.setText ("DefaultTime2Wait:");
        
        
        defaultTime2Retain.setText ("DefaultTime2Retain:");
        
        
        initialR2T.setText ("InitialR2T:");
        // Fixing this caption at 171 wide sets the width of jPanel2's caption column: that
        // column's group is non-resizable and the other captions have an unbounded maximum, so
        // they stretch to match the widest preferred width.
        initialR2T.setMaximumSize (new Dimension(171, 16));
        initialR2T.setMinimumSize (new Dimension(171, 16));
        initialR2T.setPreferredSize (new Dimension(171, 16));
        
        immediateData.setText ("ImmediateData:");
        
        
        maxOutstandingR2T.setText ("MaxOutstandingR2T:");
        
        
        // The jPanel2 value labels set LEFT alignment explicitly, while the jPanel3 value labels
        // set only the text position and keep the JLabel default alignment.
        initialR2TField.setHorizontalAlignment (javax.swing.SwingConstants.LEFT);
        // Placeholder shown until getDefaultOptions writes a real value; it is the same string
        // setAllFieldsToUnknown uses.
        initialR2TField.setText ("n/a");
        initialR2TField.setHorizontalTextPosition (javax.swing.SwingConstants.RIGHT);
        
        
        immediateDataField.setHorizontalAlignment (javax.swing.SwingConstants.LEFT);
        immediateDataField.setText ("n/a");
        immediateDataField.setHorizontalTextPosition (javax.swing.SwingConstants.RIGHT);
        
        
        firstBurstLengthField.setHorizontalAlignment (javax.swing.SwingConstants.LEFT);
        firstBurstLengthField.setText ("n/a");
        firstBurstLengthField.setHorizontalTextPosition (javax.swing.SwingConstants.RIGHT);
        
        
        maxOutstandingR2TField.setHorizontalAlignment (javax.swing.SwingConstants.LEFT);
        maxOutstandingR2TField.setText ("n/a");
        maxOutstandingR2TField.setHorizontalTextPosition (javax.swing.SwingConstants.RIGHT);
        
        
        maxBurstLengthField.setHorizontalAlignment (javax.swing.SwingConstants.LEFT);
        maxBurstLengthField.setText ("n/a");
        maxBurstLengthField.setHorizontalTextPosition (javax.swing.SwingConstants.RIGHT);
        
        
        defaultTime2WaitField.setHorizontalAlignment (javax.swing.SwingConstants.LEFT);
        defaultTime2WaitField.setText ("n/a");
        defaultTime2WaitField.setHorizontalTextPosition (javax.swing.SwingConstants.RIGHT);
        
        
        defaultTime2RetainField.setHorizontalAlignment (javax.swing.SwingConstants.LEFT);
        defaultTime2RetainField.setText ("n/a");
        defaultTime2RetainField.setHorizontalTextPosition (javax.swing.SwingConstants.RIGHT);
        
        
        firstBurstLength.setText ("FirstBurstLength:");
        
        
        maxBurstLength.setText ("MaxBurstLength:");
        
        
        // Horizontally, jPanel2 is two columns between container gaps: a non-resizable caption
        // column, a related gap, and a value column whose labels prefer 75 pixels but can grow to
        // take any extra width.
        GroupLayout jPanel2Layout = new GroupLayout (jPanel2);
        jPanel2.setLayout (jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
        jPanel2Layout.createParallelGroup (GroupLayout.Alignment.LEADING)
        .addGroup (jPanel2Layout.createSequentialGroup ()
        .addContainerGap()
        .addGroup (jPanel2Layout.createParallelGroup (GroupLayout.Alignment.LEADING, false)
        .addComponent (immediateData, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        .addComponent (initialR2T, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        .addComponent (maxOutstandingR2T, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        .addComponent (firstBurstLength, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        .addComponent (maxBurstLength, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        .addComponent (defaultTime2Wait, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        .addComponent (defaultTime2Retain, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        .addPreferredGap (LayoutStyle.ComponentPlacement.RELATED)
        .addGroup (jPanel2Layout.createParallelGroup (GroupLayout.Alignment.LEADING)
        .addComponent (immediateDataField, GroupLayout.DEFAULT_SIZE, 75, Short.MAX_VALUE)
        .addComponent (initialR2TField, GroupLayout.DEFAULT_SIZE, 75, Short.MAX_VALUE)
        .addComponent (maxOutstandingR2TField, GroupLayout.DEFAULT_SIZE, 75, Short.MAX_VALUE)
        .addComponent (firstBurstLengthField, GroupLayout.DEFAULT_SIZE, 75, Short.MAX_VALUE)
        .addComponent (maxBurstLengthField, GroupLayout.DEFAULT_SIZE, 75, Short.MAX_VALUE)
        .addComponent (defaultTime2WaitField, GroupLayout.DEFAULT_SIZE, 75, Short.MAX_VALUE)
        .addComponent (defaultTime2RetainField, GroupLayout.DEFAULT_SIZE, 75, Short.MAX_VALUE))
        .addContainerGap())
        );
        // Vertically, each row is a baseline-aligned caption/value pair with related gaps between
        // rows, in the order InitialR2T, ImmediateData, MaxOutstandingR2T, FirstBurstLength,
        // MaxBurstLength, DefaultTime2Wait, DefaultTime2Retain. The closing gap prefers 21 pixels
        // and can grow, so extra height collects below the last row.
        jPanel2Layout.setVerticalGroup(
        jPanel2Layout.createParallelGroup (GroupLayout.Alignment.LEADING)
        .addGroup (jPanel2Layout.createSequentialGroup ()
        .addContainerGap()
        .addGroup (jPanel2Layout.createParallelGroup (GroupLayout.Alignment.BASELINE)
        .addComponent (initialR2T, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        .addComponent (initialR2TField))
        .addPreferredGap (LayoutStyle.ComponentPlacement.RELATED)
        .addGroup (jPanel2Layout.createParallelGroup (GroupLayout.Alignment.BASELINE)
        .addComponent (immediateData)
        .addComponent (immediateDataField))
        .addPreferredGap (LayoutStyle.ComponentPlacement.RELATED)
        .addGroup (jPanel2Layout.createParallelGroup (GroupLayout.Alignment.BASELINE)
        .addComponent (maxOutstandingR2T)
        .addComponent (maxOutstandingR2TField))
        .addPreferredGap (LayoutStyle.ComponentPlacement.RELATED)
        .addGroup (jPanel2Layout.createParallelGroup (GroupLayout.Alignment.BASELINE)
        .addComponent (firstBurstLength)
        .addComponent (firstBurstLengthField))
        .addPreferredGap (LayoutStyle.ComponentPlacement.RELATED)
        .addGroup (jPanel2Layout.createParallelGroup (GroupLayout.Alignment.BASELINE)
        .addComponent (maxBurstLength)
        .addComponent (maxBurstLengthField))
        .addPreferredGap (LayoutStyle.ComponentPlacement.RELATED)
        .addGroup (jPanel2Layout.createParallelGroup (GroupLayout.Alignment.BASELINE)
        .addComponent (defaultTime2Wait)
        .addComponent (defaultTime2WaitField))
        .addPreferredGap (LayoutStyle.ComponentPlacement.RELATED)
        .addGroup (jPanel2Layout.createParallelGroup (GroupLayout.Alignment.BASELINE)
        .addComponent (defaultTime2Retain)
        .addComponent (defaultTime2RetainField, GroupLayout.PREFERRED_SIZE, 16, GroupLayout.PREFERRED_SIZE))
        .addContainerGap(21, Short.MAX_VALUE))
        );
        // Second column panel, with the same preferred size as jPanel2.
        jPanel3.setPreferredSize (new Dimension(276, 200));
        errorRecoveryLevel.setText ("ErrorRecoveryLevel:");
        
        
        dataPduInOrderField.setText ("n/a");
        dataPduInOrderField.setHorizontalTextPosition (javax.swing.SwingConstants.RIGHT);
        
        
        dataPduInOrder.setText ("DataPDUInOrder:");
        
        
        dataSequenceInOrder.setText ("DataSequenceInOrder:");
        
        
        dataSequenceInOrderField.setText ("n/a");
        dataSequenceInOrderField.setHorizontalTextPosition (javax.swing.SwingConstants.RIGHT);
        
        
        headerDigestField.setText ("n/a");
        headerDigestField.setHorizontalTextPosition (javax.swing.SwingConstants.RIGHT);
        
        
        headerDigest.setText ("HeaderDigest:");
        // Horizontally the layout gives this caption a preferred width of 171, so the 104-pixel
        // preferred width only matters as the minimum; vertically it is held at its preferred
        // height of 16.
        headerDigest.setMaximumSize (new Dimension(104, 16));
        headerDigest.setMinimumSize (new Dimension(104, 16));
        headerDigest.setPreferredSize (new Dimension(104, 16));
        
        dataDigest.setText ("DataDigest:");
        
        
        maxRecvDataSegmentLength.setText ("MaxRecvDataSegmentLength:");
        
        
        dataDigestField.setText ("n/a");
        dataDigestField.setHorizontalTextPosition (javax.swing.SwingConstants.RIGHT);
        
        
        maxRecvDataSegmentLengthField.setText ("n/a");
        maxRecvDataSegmentLengthField.setHorizontalTextPosition (javax.swing.SwingConstants.RIGHT);
        
        
        errorRecoveryLevelField.setText ("n/a");
        errorRecoveryLevelField.setHorizontalTextPosition (javax.swing.SwingConstants.RIGHT);
        
        
        maxConnections.setText ("MaxConnections:");
        
        
        maxConnectionsField.setText ("n/a");
        maxConnectionsField.setHorizontalTextPosition (javax.swing.SwingConstants.RIGHT);
        
        
        // Horizontally, jPanel3 has the same two-column shape, but the caption column mixes three
        // captions that prefer 171 pixels with a nested non-resizable group of four longer
        // captions. The value column nests a non-resizable trailing group for five value labels,
        // with the digest values beside it and preferring 82 pixels.
        GroupLayout jPanel3Layout = new GroupLayout (jPanel3);
        jPanel3.setLayout (jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
        jPanel3Layout.createParallelGroup (GroupLayout.Alignment.LEADING)
        .addGroup (jPanel3Layout.createSequentialGroup ()
        .addContainerGap()
        .addGroup (jPanel3Layout.createParallelGroup (GroupLayout.Alignment.LEADING)
        .addComponent (maxConnections, GroupLayout.DEFAULT_SIZE, 171, Short.MAX_VALUE)
        .addComponent (dataDigest, GroupLayout.DEFAULT_SIZE, 171, Short.MAX_VALUE)
        .addComponent (headerDigest, GroupLayout.DEFAULT_SIZE, 171, Short.MAX_VALUE)
        .addGroup (jPanel3Layout.createParallelGroup (GroupLayout.Alignment.LEADING, false)
        .addComponent (dataPduInOrder, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        .addComponent (dataSequenceInOrder, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        .addComponent (errorRecoveryLevel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        .addComponent (maxRecvDataSegmentLength, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
        .addPreferredGap (LayoutStyle.ComponentPlacement.RELATED)
        .addGroup (jPanel3Layout.createParallelGroup (GroupLayout.Alignment.LEADING)
        .addComponent (dataDigestField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 82, Short.MAX_VALUE)
        .addGroup (jPanel3Layout.createParallelGroup (GroupLayout.Alignment.TRAILING, false)
        .addComponent (maxConnectionsField, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        .addComponent (dataPduInOrderField, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        .addComponent (dataSequenceInOrderField, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        .addComponent (maxRecvDataSegmentLengthField, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        .addComponent (errorRecoveryLevelField, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 82, Short.MAX_VALUE))
        .addComponent (headerDigestField, GroupLayout.DEFAULT_SIZE, 82, Short.MAX_VALUE))
        .addContainerGap())
        );
        // Vertically, the rows are baseline-aligned pairs in the order HeaderDigest, DataDigest,
        // MaxConnections, DataPDUInOrder, DataSequenceInOrder, MaxRecvDataSegmentLength,
        // ErrorRecoveryLevel, which differs from the order the labels are created in. A growable
        // 21-pixel gap sits below the last row.
        jPanel3Layout.setVerticalGroup(
        jPanel3Layout.createParallelGroup (GroupLayout.Alignment.LEADING)
        .addGroup (jPanel3Layout.createSequentialGroup ()
        .addContainerGap()
        .addGroup (jPanel3Layout.createParallelGroup (GroupLayout.Alignment.BASELINE)
        .addComponent (headerDigest, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        .addComponent (headerDigestField, GroupLayout.PREFERRED_SIZE, 16, GroupLayout.PREFERRED_SIZE))
        .addPreferredGap (LayoutStyle.ComponentPlacement.RELATED)
        .addGroup (jPanel3Layout.createParallelGroup (GroupLayout.Alignment.BASELINE)
        .addComponent (dataDigestField)
        .addComponent (dataDigest))
        .addPreferredGap (LayoutStyle.ComponentPlacement.RELATED)
        .addGroup (jPanel3Layout.createParallelGroup (GroupLayout.Alignment.BASELINE)
        .addComponent (maxConnections)
        .addComponent (maxConnectionsField))
        .addPreferredGap (LayoutStyle.ComponentPlacement.RELATED)
        .addGroup (jPanel3Layout.createParallelGroup (GroupLayout.Alignment.BASELINE)
        .addComponent (dataPduInOrder)
        .addComponent (dataPduInOrderField))
        .addPreferredGap (LayoutStyle.ComponentPlacement.RELATED)
        .addGroup (jPanel3Layout.createParallelGroup (GroupLayout.Alignment.BASELINE)
        .addComponent (dataSequenceInOrder)
        .addComponent (dataSequenceInOrderField))
        .addPreferredGap (LayoutStyle.ComponentPlacement.RELATED)
        .addGroup (jPanel3Layout.createParallelGroup (GroupLayout.Alignment.BASELINE)
        .addComponent (maxRecvDataSegmentLength)
        .addComponent (maxRecvDataSegmentLengthField))
        .addPreferredGap (LayoutStyle.ComponentPlacement.RELATED)
        .addGroup (jPanel3Layout.createParallelGroup (GroupLayout.Alignment.BASELINE)
        .addComponent (errorRecoveryLevel)
        .addComponent (errorRecoveryLevelField))
        .addContainerGap(21, Short.MAX_VALUE))
        );
        // The outer layout belongs to this panel itself: jPanel2 sits at its preferred width, then
        // jPanel3 at a fixed 276, and the trailing container gap can grow, so extra width opens up
        // on the right rather than widening either column.
        GroupLayout layout = new GroupLayout (this);
        this.setLayout (layout);
        layout.setHorizontalGroup(
        layout.createParallelGroup (GroupLayout.Alignment.LEADING)
        .addGroup (layout.createSequentialGroup ()
        .addContainerGap()
        .addComponent (jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        .addPreferredGap (LayoutStyle.ComponentPlacement.RELATED)
        .addComponent (jPanel3, GroupLayout.PREFERRED_SIZE, 276, GroupLayout.PREFERRED_SIZE)
        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Both subpanels share a non-resizable parallel group and both prefer 181 pixels, so they
        // are kept at the same height; the trailing gap below them takes any extra vertical space.
        layout.setVerticalGroup(
        layout.createParallelGroup (GroupLayout.Alignment.LEADING)
        .addGroup (layout.createSequentialGroup ()
        .addContainerGap()
        .addGroup (layout.createParallelGroup (GroupLayout.Alignment.TRAILING, false)
        .addComponent (jPanel3, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 181, Short.MAX_VALUE)
        .addComponent (jPanel2, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 181, Short.MAX_VALUE))
        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }//GEN-END:initComponents
    
}

/*
 * Stand-in for the adapter management library (librmapijni): shared header.
 * JNI helpers and the simulated host state used by every area file.
 */
#ifndef RMAPIJNI_H
#define RMAPIJNI_H

#include <jni.h>
#include <string.h>

/* status codes (Error.java) */
#define RM_OK                     0
#define RM_ERROR                  1
#define RM_NOT_SUPPORTED          2
#define RM_ILLEGAL_WWN            5
#define RM_DOES_NOT_EXIST         108
#define RM_ERROR_RMI              700
#define ERR_JNI_CLASS_SETUP       1000
#define ERR_JNI_METHOD_SETUP      1001
#define ERR_JNI_METHOD_INVOKE     1002
#define ERR_JNI_OBJECT_ALLOC      1003
#define ERR_JNI_ATTRIBUTE_NOT_FOUND 1004

/* PortInfo.specialFeatures bits */
#define HISF_MENLO       0x01
#define HISF_MULTI_FUNC  0x02
#define HISF_ISCSI       0x04
#define HISF_NIC         0x08
#define HISF_FCOE        0x10
#define HISF_HARRIER     0x20
#define HISF_10GBASET    0x40
#define HISF_LANCER      0x80    /* an SLI-4 FC adapter (NW-FC3100) */

#define LOCAL_HBA_FLAG   0x80000000u

/* link states (HBA_PORTSTATE) */
#define LINK_UP          2
#define LINK_DOWN        6
#define LINK_DISABLED    22

/* ---- JNI helpers (common.c) ----
 * Field access by name works on the object's class and its superclasses.
 * Setters return 0 or ERR_JNI_ATTRIBUTE_NOT_FOUND; getters return 0 / NULL when the field is missing.
 * Pending exceptions from a failed lookup are cleared. */
int      jx_set_int(JNIEnv *env, jobject obj, const char *name, jint v);
int      jx_set_long(JNIEnv *env, jobject obj, const char *name, jlong v);
int      jx_set_bool(JNIEnv *env, jobject obj, const char *name, int v);
int      jx_set_byte(JNIEnv *env, jobject obj, const char *name, jbyte v);
int      jx_set_str(JNIEnv *env, jobject obj, const char *name, const char *v);   /* NULL -> "" */
int      jx_set_obj(JNIEnv *env, jobject obj, const char *name, const char *sig, jobject v);
jint     jx_get_int(JNIEnv *env, jobject obj, const char *name);
jlong    jx_get_long(JNIEnv *env, jobject obj, const char *name);
int      jx_get_bool(JNIEnv *env, jobject obj, const char *name);
jbyte    jx_get_byte(JNIEnv *env, jobject obj, const char *name);
/* copies the String field into buf (always terminated; "" when null or missing); returns buf */
char    *jx_get_str(JNIEnv *env, jobject obj, const char *name, char *buf, int size);
jobject  jx_get_obj(JNIEnv *env, jobject obj, const char *name, const char *sig);

/* method calls by name + JNI signature; return 0, ERR_JNI_METHOD_SETUP or ERR_JNI_METHOD_INVOKE */
int      jx_call_void(JNIEnv *env, jobject obj, const char *name, const char *sig, ...);
/* value-returning calls; *status (may be NULL) gets 0 or the error code */
jint     jx_call_int(JNIEnv *env, jobject obj, const char *name, const char *sig, int *status, ...);
jobject  jx_call_obj(JNIEnv *env, jobject obj, const char *name, const char *sig, int *status, ...);

/* new object of a default-package (or slash-named) class through its no-arg constructor; NULL on failure */
jobject  jx_new(JNIEnv *env, const char *cls);
/* the same through the constructor of JNI signature sig, with its arguments */
jobject  jx_new_objv(JNIEnv *env, const char *cls, const char *sig, ...);
/* java.util.ArrayList */
int      jx_list_add(JNIEnv *env, jobject list, jobject item);   /* 0 or ERR_JNI_* ; deletes no refs */
int      jx_list_size(JNIEnv *env, jobject list);
jobject  jx_list_get(JNIEnv *env, jobject list, int i);
int      jx_list_clear(JNIEnv *env, jobject list);

/* Wwn / Mac from 8 bytes (a fresh object each call) */
jobject  jx_new_wwn(JNIEnv *env, const unsigned char b[8]);
jobject  jx_new_mac(JNIEnv *env, const unsigned char b[8]);
/* the 8 bytes of a Wwn, Mac or byte[] (zero-filled when null/short); returns 0 or an ERR_JNI_* code */
int      jx_bytes8(JNIEnv *env, jobject wwnMacOrBytes, unsigned char out[8]);
/* writes 8 bytes back into a Wwn, Mac or byte[] */
int      jx_put_bytes8(JNIEnv *env, jobject wwnMacOrBytes, const unsigned char b[8]);
jbyteArray jx_new_bytes(JNIEnv *env, const unsigned char *b, int n);

/* GenericInt through getValue()/setValue(int) */
jint     jx_gint_get(JNIEnv *env, jobject gint);
int      jx_gint_set(JNIEnv *env, jobject gint, jint v);

/* String <-> C */
char    *jx_cstr(JNIEnv *env, jstring s, char *buf, int size);     /* "" for null; returns buf */
jstring  jx_jstr(JNIEnv *env, const char *s);                      /* NULL -> "" */

/* "10:00:..." text of 8 bytes (upper case), buf >= 24 */
char    *sim_wwn_text(const unsigned char b[8], char *buf);

/* ---- the simulated host state (common.c) ---- */
void sim_lock(void);      /* one global recursive mutex */
void sim_unlock(void);
void sim_init(void);      /* builds the state once; thread-safe; called by initIDs and by every lookup */

#define SIM_MAX_HOSTS     16
#define SIM_MAX_ADAPTERS  6     /* per host */
#define SIM_MAX_PORTS     20    /* per host: ports and functions */
#define SIM_MAX_TARGETS   4     /* per FC/FCoE port */
#define SIM_MAX_LUNS      8     /* per target */
#define ALL_PORTS         (SIM_MAX_HOSTS * SIM_MAX_PORTS)

typedef struct sim_lun {
	int  lun;               /* SCSI OS LUN */
	unsigned char fcp_lun[8];
	char vendor[16];
	char product[32];
	char revision[8];
	long long blocks;
	long long block_len;
	int  lun_type;          /* 2 disk */
	int  masked_active;
	int  masked_perm;
	int  oas;               /* 0 disabled, 1 enabled, 2 not supported */
	int  priority;          /* frame priority */
	char os_device[32];
} sim_lun;

typedef struct sim_target {
	unsigned char wwpn[8];
	unsigned char wwnn[8];
	int  fcid;
	int  bus, target_no;
	char os_device[32];
	int  nluns;
	sim_lun luns[SIM_MAX_LUNS];
} sim_target;

typedef struct sim_adapter {
	int  host;              /* index in sim_hosts */
	int  cna;               /* 0 FC adapter, 1 converged adapter */
	int  type_id;           /* PortInfo.Flags & 0xFFFFFF */
	int  device_id;
	char model[32];         /* PortInfo.hbaTypeString, HbaAttributes.Model */
	char description[80];
	char serial[32];
	char hw_version[16];
	char fw_version[32];    /* operational firmware */
	char flash_fw[32];
	char boot_version[32];  /* boot BIOS / option ROM */
	char driver_name[16];
	char driver_version[48];
	char kernel_version[32];
	int  bios_state;        /* 0 disabled, 1 enabled, 2 not present */
	int  sli_mode;
	int  temperature;       /* degrees C */
	int  nports;            /* physical ports */
	int  pci_bus;
	int  skyhawk;           /* 1 for a converged adapter set up through the Adapter Configuration tab (feature 436) */
	char nic_fw[32];        /* NIC firmware of the adapter on a network chip (active, flash); "" for others */
	char nic_flash_fw[32];
} sim_adapter;

typedef struct sim_port {
	int  host;              /* index in sim_hosts */
	int  adapter;           /* index in sim_hosts[host].adapters */
	int  phys_port;         /* physical port number on the adapter */
	int  function;          /* PCI function number */
	int  special_features;  /* HISF_* bits, 0 for a plain FC port */
	unsigned int flags;     /* LOCAL_HBA_FLAG | type_id */
	unsigned char key[8];   /* PortInfo.PortWWN as the GUI sees it: WWPN, or the MAC for NIC/iSCSI */
	unsigned char wwpn[8];
	unsigned char wwnn[8];
	unsigned char fabric[8];
	unsigned char mac[8];   /* 6 bytes used */
	unsigned char perm_mac[8];
	int  link;              /* PortState / linkStatus */
	int  phys_link;         /* physicalLinkStatus */
	int  enabled;           /* SetPortState */
	int  speed;             /* PortSpeed bitmask */
	int  supported_speed;
	char configured_speed[16];
	int  speed_mode;        /* 1 default, 2 auto-negotiate, 3 force (converged ports) */
	int  cable_len;         /* DAC cable length, -1 none */
	int  interface_type;    /* 0 unknown (FC), 4 SFP+ 10Gb */
	int  port_type;         /* 5 N_Port */
	int  fcid;
	int  mtu;
	char alias[64];
	int  beacon;            /* 1 n/a, 2 off, 3 on */
	unsigned char ip[4];
	unsigned char netmask[4];
	unsigned char gateway[4];
	char iscsi_name[224];
	char iscsi_alias[64];
	long long stat_base;    /* statistics are counted from here; ResetPortStatistics moves it */
	long long reset_time;
	int  ntargets;
	sim_target targets[SIM_MAX_TARGETS];
	/* iscsi.c, cee.c, channel.c: function settings the port attributes report */
	int  sriov;             /* SRIOVEnabled of a NIC function: 0 disabled, 1 enabled, 2 not supported */
	int  vepa;              /* VEPAEnabled: 0 disabled, 1 enabled, 2 not supported */
	int  iscsi_boot;        /* IscsiBootEnabled of an iSCSI function: 1 enabled */
	int  pfc_throttle;      /* pfcThrottle: 0 not supported, 1 off, 2 on */
	long long stat_time;    /* statistics cleared at (0 never); they count from this or reset_time, the later */
	int  target_mode;       /* 1: the port runs in SCSI target mode */
} sim_port;

typedef struct sim_host {
	int  used;
	int  remote;            /* 0 the local host, 1 added by name or address */
	int  cim;               /* remote host reached through CIM */
	char name[256];
	char address[256];       /* as the user entered it */
	char platform[16];      /* "Linux" */
	char os_version[64];
	unsigned char proxy[8]; /* PortInfo.proxyAddress of all its ports */
	unsigned int ip;        /* a<<24|b<<16|c<<8|d */
	int  nadapters;
	sim_adapter adapters[SIM_MAX_ADAPTERS];
	int  nports;
	sim_port ports[SIM_MAX_PORTS];
} sim_host;

extern sim_host sim_hosts[SIM_MAX_HOSTS];   /* [0] is the local host */
#define sim_local (&sim_hosts[0])

/* lookups (call under sim_lock; they call sim_init). NULL when not found. */
sim_port    *sim_port_by_wwn(const unsigned char key[8]);  /* matches key, WWPN or MAC (first 6 bytes) */
sim_port    *sim_port_by_mac(const unsigned char mac[8]);  /* first 6 bytes */
sim_port    *sim_port_j(JNIEnv *env, jobject wwnOrMac);   /* same, from a Wwn / Mac / byte[] */
/* same, NULL also when proxy is given, not zero and not the port's host */
sim_port    *sim_port_pj(JNIEnv *env, jobject proxy, jobject wwnOrMac);
sim_adapter *sim_adapter_of(sim_port *p);
sim_host    *sim_host_of(sim_port *p);
int          sim_port_slot(sim_port *p);                  /* 0 .. ALL_PORTS-1, one per port of every host */
sim_host    *sim_host_by_proxy(const unsigned char proxy[8]);
sim_target  *sim_target_by_wwn(sim_port *p, const unsigned char wwpn[8]);
/* adds a simulated remote host (one FC adapter, two ports) and returns it, or NULL when full */
sim_host    *sim_add_remote_host(const char *name, const char *address, unsigned int ip, int cim);
void         sim_remove_host(sim_host *h);
/* the default iSCSI initiator name of an iSCSI function, from its adapter's model and MAC */
void         sim_iscsi_default_name(sim_port *p, char *buf, int size);

/* feature value of a port for an HbaFeature tag (adapter.c): 0 disabled, 1 full */
int          sim_feature(sim_port *p, int tag);

/* discovery queue (discovery.c): event ids of DiscoveryEvent; done = event 99 */
void         disc_queue_port(sim_port *p, int event);
void         disc_queue_host(sim_host *h, int event);
void         disc_queue_done(void);

/* settings kept for the next start (misc.c): "key=value" lines in <install dir>/config/nwmgr.conf.
 * sim_conf_get copies the key's value into val and returns 1, or returns 0 when it is not there. */
int          sim_conf_get(const char *key, char *val, int size);
void         sim_conf_put(const char *key, const char *val);

/* firmware.c, boot.c: state other areas may read. Call without holding sim_lock is fine (recursive). */
int         sim_cee_fw_version(sim_port *p, int *major, int *mid, int *minor, char build[4]); /* 1 after a CEE download */
const char *sim_netboot_method(sim_port *p);       /* "PXE" or "iBFT" */
/* drvparam.c: applies one .dpv line to a port (batch driver parameter update); 0 or a status */
int         sim_dp_set(sim_port *p, const char *name, const char *value, int global);

/* vport.c: puts the port's virtual ports (VportInfo, with their targets) into PortInfo.vportList; 0 or a status */
int         sim_vport_fill_list(JNIEnv *env, sim_port *p, jobject portInfo);
/* vport.c: HbaAttributes.npivResetRequired (new vports stay inactive until the adapter is reset);
 * sim_vport_reset activates them at a reset of the port's adapter */
int         sim_vport_reset_required(sim_port *p);
void        sim_vport_reset(sim_port *p);
/* channel.c: at a reset of the port's adapter its pending personality and channel settings become current */
void        chan_reset(sim_port *p);
/* channel.c: the min / max bandwidth of the function's channel; 0 when it has none in use */
int         chan_bandwidth(sim_port *p, int *min, int *max);
/* boot.c: network boot of a NIC function: 1 on, 0 off (the adapter's boot BIOS state until set) */
int         sim_netboot_enabled(sim_port *p);
/* diag.c: the cable NVP (percent) set for the port */
int         sim_nvp(sim_port *p);

/* channel.c: state of the converged adapter that adapter.c and discovery.c report.
 * chan_feature: the HbaFeature value for tags 423 (licences, personality), 425 (SR-IOV control),
 * 431 (channel management panel), 434 (SR-IOV on), 435 (SR-IOV settable), 436 (adapter
 * configuration, sim_adapter.skyhawk), 438 (channel management version 1) and 440 (port DCB, off
 * on a sim_adapter.skyhawk adapter) of a converged-adapter port; -1 for other tags and other adapters, so
 * sim_feature can ask it first. chan_vntag: HbaAttributes.vnTagEnabled (-1 not reported).
 * chan_vf_fill_list: the SR-IOV virtual functions (VFInfo) of a NIC function into PortInfo.vfList. */
int         chan_feature(sim_port *p, int tag);
int         chan_vntag(sim_port *p);
int         chan_vf_fill_list(JNIEnv *env, sim_port *p, jobject portInfo);
/* chan_vnic: 1 when the function's channel runs under vNIC channel management, with its name, outer VLAN and bandwidths */
int         chan_vnic(sim_port *p, char name[32], int *vlan, int *min_bw, int *max_bw);

#endif

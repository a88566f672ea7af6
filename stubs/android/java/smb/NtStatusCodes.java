/*
 * Stand-in for the SMB library's NT status table: jcifs's public table (codes and messages).
 */
package smb;

public interface NtStatusCodes extends jcifs.smb.NtStatus {
}

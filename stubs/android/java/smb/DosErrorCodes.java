/*
 * Stand-in for the SMB library's DOS error table: jcifs's public table (codes, their NT status and
 * messages).
 */
package smb;

public interface DosErrorCodes extends jcifs.smb.DosError {
}

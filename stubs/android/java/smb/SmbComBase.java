/*
 * Stand-in for the SMB library's message base class: the command code and the wire-format steps
 * that each message writes and reads.
 */
package smb;

abstract class SmbComBase {

    byte command;

    abstract int writeParameterWordsWireFormat(byte[] buffer, int i);

    abstract int writeBytesWireFormat(byte[] buffer, int i);

    abstract int readParameterWordsWireFormat(byte[] buffer, int i);

    abstract int readBytesWireFormat(byte[] buffer, int i);

    @Override
    public String toString() {
        return "command=0x" + jcifs.util.Hexdump.toHexString(command, 2);
    }
}

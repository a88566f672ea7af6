/*
 * Sets command code 113 and contributes no parameter words or data bytes: each of the four
 * wire-format hooks reports zero bytes read or written. toString wraps the base class's string.
 */
package smb;

class SmbComTreeDisconnect extends SmbComBase {

    SmbComTreeDisconnect( ) {
        command = 113;
    }
    @Override
    int writeParameterWordsWireFormat( byte[] buffer, int i ) {
        return 0;
    }
    @Override
    int writeBytesWireFormat( byte[] buffer, int i ) {
        return 0;
    }
    @Override
    int readParameterWordsWireFormat( byte[] buffer, int i ) {
        return 0;
    }
    @Override
    public String toString() {
        return new String( "SmbComTreeDisconnect[" +
                    super.toString() + "]" );
    }
    @Override
    int readBytesWireFormat( byte[] buffer, int i ) {
        return 0;
    }
}

package smb;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

import jcifs.smb.DosError;
import jcifs.smb.NtStatus;
import jcifs.util.Hexdump;

/**
* This class represents an extended smb exception.
*/

public class NtStatusException extends IOException implements NtStatus, DosError {

    private int status;
    /**
     * Kept in its own field and not passed to the superclass, so getCause() does not return it;
     * only toString uses it.
     */
    private Throwable cause;
    /**
     * Leaves status at 0 and the message null.
     */
    NtStatusException() {}
    /**
     * The binary searches need each table sorted in ascending signed order, and codes with the
     * high bit set compare as negative ints. The NT search starts at index 1, so entry 0 is never
     * matched, and zero is answered before any search.
     */
    static String describeStatus( int status ) {
        int l, u, m;

        if ( status == 0 ) {
            return "NT_STATUS_SUCCESS";
        }

        // Both top bits must be set to use the NT table; a code with only the top bit set, such as
        // 0x80000000, is looked up in the DOS table.
        if ( ( status & 0xC0000000 ) == 0xC0000000 ) {
            /* binary search error table for code */
            m = 1;
            u = NtStatus.NT_STATUS_CODES.length - 1;
            while ( u >= m ) {
                l = ( m + u ) / 2;
                if ( status > NtStatus.NT_STATUS_CODES[ l ] ) {
                    m = l + 1;
                } else if ( status < NtStatus.NT_STATUS_CODES[ l ] ) {
                    u = l - 1;
                } else {
                    return NtStatus.NT_STATUS_MESSAGES[ l ];
                }
            }
        } else {
            /* binary search error table for code */
            m = 0;
            u = DOS_ERROR_CODES.length - 1;
            while ( u >= m ) {
                l = ( m + u ) / 2;
                if ( status > DOS_ERROR_CODES[ l ][ 0 ] ) {
                    m = l + 1;
                } else if ( status < DOS_ERROR_CODES[ l ][ 0 ] ) {
                    u = l - 1;
                } else {
                    return DOS_ERROR_MESSAGES[ l ];
                }
            }
        }

        // Codes found in neither table are shown as 0x followed by eight hex digits.
        return "0x" + Hexdump.toHexString( status, 8 );
    }

    /**
     * A code with either of the top two bits set is returned unchanged, unlike describeStatus,
     * which needs both. Other codes are mapped through column 1 of the DOS table, and codes not
     * found there become 0xC0000001.
     */
    static int toDosErrorCode( int status ) {

        if ( ( status & 0xC0000000 ) != 0 ) {
            /* nt status code */
            return status;
        } else {
            /* dos error code */
            int l, u, m;
            /* binary search error table for code */
            m = 0;
            u = DOS_ERROR_CODES.length - 1;
            while ( u >= m ) {
                l = ( m + u ) / 2;
                if ( status > DOS_ERROR_CODES[ l ][ 0 ] ) {
                    m = l + 1;
                } else if ( status < DOS_ERROR_CODES[ l ][ 0 ] ) {
                    u = l - 1;
                } else {
                    return DOS_ERROR_CODES[ l ][ 1 ];
                }
            }

            return 0xC0000001;
        }
    }

    public int getStatus() { return status; }

    @Override
    public String toString() {
        // With a cause, the cause's full stack trace follows the usual class-and-message line.
        if ( cause != null ) {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter( sw );
            cause.printStackTrace( pw );
            return super.toString() + "\n" + sw;
        }
        return super.toString();
    }

    NtStatusException( int status, Throwable cause ) {
        super( NtStatusException.describeStatus( status ) );
        this.status = NtStatusException.toDosErrorCode( status );

        this.cause = cause;
    }
    NtStatusException( String msg ) {
        super( msg );
        status = 0xC0000001;
    }
    NtStatusException( String msg, Throwable cause ) {
        super( msg );
        this.cause = cause;
        status = 0xC0000001;
    }
}

/*
 * Plain mutable holder for session values: every field is a nullable String that starts as null,
 * and it has no logic.
 */
package ai.syrovio.app.security.shouldnotobfuscated.dto

public class SessionInfo {
    var mobileSessionID: String? = null
    var sessionFlag: String? = null
    var apiCallDetails: String? =null
    var networkType:String? = null
    var networkSpeed:String? = null
    var sessionStartTime:String? = null
    var offlineSessionResponse:String? = null

}

// Stand-in for net.gotev:uploadservice 4 (not served here): the errors an upload reports to onError.
package net.gotev.uploadservice.exceptions

import net.gotev.uploadservice.network.ServerResponse

/** The server answered with a status outside 200..399. */
class UploadError(val serverResponse: ServerResponse) : Throwable("Upload failed with HTTP ${serverResponse.code}")

/** The upload was stopped through UploadService.stopUpload / stopAllUploads. */
class UserCancelledUploadException : Throwable("Upload cancelled by the user")

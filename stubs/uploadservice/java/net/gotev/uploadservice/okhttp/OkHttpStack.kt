// Stand-in for net.gotev:uploadservice-okhttp 4 (not served here): the OkHttp client uploads are sent through.
package net.gotev.uploadservice.okhttp

import okhttp3.OkHttpClient

class OkHttpStack(internal val client: OkHttpClient = OkHttpClient())

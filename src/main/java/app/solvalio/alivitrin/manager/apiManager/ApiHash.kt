/*
 * Pairs an integer grouping hash with a main flag to key request tracking.
 */
package app.solvalio.alivitrin.manager.apiManager

data class ApiHash(val hash:Int,val isMain:Boolean)

/*
 * Builds String-to-String HashMaps: toMap and putSafe skip any entry whose key or value is null or
 * empty, toHashMap copies a Map entry by entry, and buildMap fills a new map through a receiver
 * lambda.
 */
package com.talvania.basic.utils

fun toMap(vararg params : Pair<String, String?>): HashMap<String, String>{
    val hashMap = HashMap<String,String>()
    params.forEach {
        // A later pair with the same key overwrites an earlier one, e.g. ("a","1"),("a","2") gives
        // {a=2}.
        if (it.first.isNotNullOrEmpty() && it.second.isNotNullOrEmpty()){
            it.second?.let { second ->
                hashMap.put(it.first, second)
            }
        }
    }
    return hashMap
}
fun HashMap<String, String>.putSafe(key : String?, value : String?){
    if (key.isNullOrEmpty()) return
    if (value.isNullOrEmpty()) return
    put(key, value)
}

/**
 * 把Map转换为HashMap
 */
fun Map<String, String>.toHashMap() : HashMap<String, String>{
    val map = HashMap<String, String>()
    forEach{
        val fk = it.key
        val fv = it.value
        map[fk] = fv
    }
    return map
}

/**
 * 声明实例化并写入
 */
fun  buildMap(f : HashMap<String, String>.() ->Unit): HashMap<String,String>{
    val map = HashMap<String, String>()
    f(map)
    return map
}

package com.peltario.cyjdd.main

/**
 * The Gson model of assets/idiom.json: {"list": [idiom, ...]}.
 */
class IdiomList(val list: List<String>)

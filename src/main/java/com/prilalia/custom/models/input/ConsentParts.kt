package com.prilalia.custom.models.input

// The parts of a consent as the server sends them.

class DataConsumer(val id: String? = null)

class Customer(val id: String? = null)

class Category(val type: String? = null)

class Purpose(val code: String? = null, val refUri: String? = null, val text: String? = null, val Category: Category? = null)

class FIDataRange(val from: String? = null, val to: String? = null)

class DataLife(val unit: String? = null, val value: Int = 0)

class Frequency(val unit: String? = null, val value: Int = 0)

class DataFilter(val type: String? = null, val operator: String? = null, val value: String? = null)

package com.prilalia.custom.models.output

/** The reply of the calls that only succeed or fail: status "SUCCESS" or "FAILURE". */
class Result(val status: String? = null)

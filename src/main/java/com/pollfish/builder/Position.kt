/*
 * The indicator placements Params.Builder accepts; MIDDLE_RIGHT is its default.
 */
package com.pollfish.builder

/**
 * Where the survey indicator sits on the screen.
 */
enum class Position {
    MIDDLE_RIGHT,
}

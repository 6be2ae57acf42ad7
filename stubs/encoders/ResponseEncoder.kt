// Stand-in for a Play services response encoder (not served here): the type only.
package encoders

import shared.ResponseCodec

class ResponseEncoder : ResponseCodec
